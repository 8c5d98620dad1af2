/*
 * Builds colored text from plain strings. One method colors the first <b>…</b> section and strips
 * all such tags; the other colors the first occurrence of a substring. Both leave the text
 * uncolored when the input is empty, the marker is absent or the color is 0.
 */
package app.common;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {

    /**
     * Both offsets are taken so they fit the stripped text: the start is found before removing
     * <b>, the end after removing <b> but before removing </b>. For example, "a<b>bc</b>d" gives
     * start 1, then "abc</b>d" gives end 3, so "bc" in "abcd" is colored. Strings without both
     * tags come back unchanged.
     */
    public static CharSequence highlightBoldTags(String sourceString, int bgColor) {
        if (!TextUtils.isEmpty(sourceString) && sourceString.contains("<b>") && sourceString.contains("</b>")) {

            //找到第一个<b>标签
            int firstStart = sourceString.indexOf("<b>");

            //移除所有的<b>标签
            sourceString = sourceString.replace("<b>", "");

            //找到第一个</b>标签
            int firstEnd = sourceString.indexOf("</b>");

            //移除所有的</b>标签
            sourceString = sourceString.replace("</b>", "");

            SpannableString spannableString = new SpannableString(sourceString);

            if (-1 != firstStart && -1 != firstEnd && 0 != bgColor) {
                spannableString.setSpan(new ForegroundColorSpan(bgColor), firstStart, firstEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
        return sourceString;
    }


    /**
     * Colors only the first occurrence. For example, content "hello world" with "world" gives
     * start 6 and end 11. A missing match, empty text or color 0 returns the content with no span.
     */
    public static SpannableString highlightText(String content, String textHighlight, int colorHighlight) {

        SpannableString spannableString;

        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(textHighlight) || 0 == colorHighlight) {
            return new SpannableString(content);
        }

        int start = content.indexOf(textHighlight);

        if (start < 0) {
            return new SpannableString(content);
        }

        int end = start + textHighlight.length();
        if (end == 0) {
            end = content.length();
        }
        if (TextUtils.isEmpty(content) || start < 0 || end > content.length() || TextUtils.isEmpty(textHighlight) || start >= end) {
            spannableString = new SpannableString(content);
            return spannableString;
        }
        spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(colorHighlight), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
