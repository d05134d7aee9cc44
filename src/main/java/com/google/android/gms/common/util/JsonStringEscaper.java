/*
 * Escapes the characters JSON forbids raw inside a string literal, plus '/', by scanning with one
 * precompiled regex and rebuilding only the text around matches.
 */
package com.google.android.gms.common.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JsonStringEscaper
{
    /**
     * Matches backslash, double quote, slash, backspace, form feed, newline, carriage return and
     * tab; each has its own case in escape.
     */
    private static final Pattern ESCAPED_CHARS = Pattern.compile("[\\\\\"/\b\f\n\r\t]");

    /**
     * Escapes backslashes, quotes, slashes and control characters for use in a JSON string.
     */
    @Nullable
    public static String escape(@Nullable String s) {
        // Null and empty input are returned unchanged.
        if (!TextUtils.isEmpty(s)) {
            Matcher matcher = ESCAPED_CHARS.matcher(s);
            // sb stays null until the first match, so input with nothing to escape returns the
            // same instance without copying.
            StringBuffer sb = null;
            do {
                if (!matcher.find()) {
                    if (sb != null) {
                        // appendTail copies the text after the last match.
                        matcher.appendTail(sb);
                        return sb.toString();
                    }
                    return s;
                }
                if (sb == null) {
                    sb = new StringBuffer();
                }
                // appendReplacement treats backslash as an escape in replacements, so every
                // literal backslash is doubled once for the regex and again for Java source;
                // "\\\\f" yields the two characters backslash and f.
                switch (matcher.group().charAt(0)) {
                default:
                    break;

                case 12: // '\f'
                    matcher.appendReplacement(sb, "\\\\f");
                    break;

                case 13: // '\r'
                    matcher.appendReplacement(sb, "\\\\r");
                    break;

                case 34: // '"'
                    matcher.appendReplacement(sb, "\\\\\\\"");
                    break;

                case 47: // '/'
                    matcher.appendReplacement(sb, "\\\\/");
                    break;

                case 92: // '\\'
                    matcher.appendReplacement(sb, "\\\\\\\\");
                    break;

                case 8: // '\b'
                    matcher.appendReplacement(sb, "\\\\b");
                    break;

                case 9: // '\t'
                    matcher.appendReplacement(sb, "\\\\t");
                    break;

                case 10: // '\n'
                    matcher.appendReplacement(sb, "\\\\n");
                    break;
                }
            } while (true);
        } else {
            return s;
        }
    }

    static {
        Pattern.compile("\\\\.");
    }
}
