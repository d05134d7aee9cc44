/*
 * Lowercases the ASCII letters A to Z and leaves all other characters unchanged. If a string has
 * no such letters, the same instance is returned without copying.
 */
package app.signin.util;

public final class CaseConverter {

    public static String toLowerCase(String str) {
        int length = str.length();
        int i = 0;
        while (i < length && !isUpperCaseLetter(str.charAt(i))) {
            i++;
        }
        if (i >= length) {
            return str;
        }
        char[] charArray = str.toCharArray();
        while (i < length) {
            char c = charArray[i];
            if (isUpperCaseLetter(c)) {
                // Flipping bit 32 maps an uppercase ASCII letter to its lowercase form. For
                // example, 'Q' (81) ^ 32 = 113, which is 'q'.
                charArray[i] = (char) (c ^ 32);
            }
            i++;
        }
        return String.valueOf(charArray);
    }

    public static boolean isUpperCaseLetter(char c) {
        return c >= 'A' && c <= 'Z';
    }
}
