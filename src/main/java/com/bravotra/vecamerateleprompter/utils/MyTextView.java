/*
 * Sets text on the view with up to maxCount non-overlapping occurrences of a substring coloured.
 * Each occurrence is found by searching the rest of the string after the previous match, and the
 * matches are then coloured with foreground spans on a copy of the whole string.
 */
package com.bravotra.vecamerateleprompter.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class MyTextView extends AppCompatTextView {
   public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置字符串中指定字符串的颜色
     *
     * @param wholeStr   整个字符串
     * @param specialStr 特殊的指定字符串
     * @param color      指定的颜色
     * @param maxCount   指定的次数
     **/
    public void setSpecifiedTextsColor(String wholeStr, String specialStr, int color, int maxCount) {
        List<Integer> mIndexs = new ArrayList<>();
        //可能匹配多个相同字符串,所以要存放起来
        int sLength = specialStr.length();
        int addLength = 0;
        String copyWholeString = wholeStr;
        int searchCount = 0;
        int start;
        // Each search runs on the tail after the last match, and addLength turns the tail offset
        // back into a whole-string position. For "abcab" with "ab", the first match is at 0; the
        // tail "cab" matches at 1, which becomes 3. The loop always runs once, so a maxCount of 0
        // or less still colours the first match.
        do {
            start = copyWholeString.indexOf(specialStr);
            if (start != -1) {
                start += addLength;
                mIndexs.add(start);
                addLength = start + sLength;
                copyWholeString = wholeStr.substring(addLength);
                searchCount++;
            }
        } while (start != -1 && searchCount < maxCount && searchCount > 0);
        SpannableStringBuilder style = new SpannableStringBuilder(wholeStr);
        for (Integer startIndex : mIndexs) {
            //截取相同字段的开始和长度执行改变颜色操作
            style.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + sLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(style);
    }
}
