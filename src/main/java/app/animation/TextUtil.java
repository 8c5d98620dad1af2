/*
 * Provides string helpers: splitting a delimited string into a list of distinct trimmed items,
 * reading such a list from a JSON field when no list is supplied, and highlighting
 * case-insensitive keyword matches in a message with background-colour spans.
 */
package app.animation;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;


public class TextUtil {
    /**
     * An empty split or an empty source gives an empty list, and String.split treats split as a
     * regular expression. Items are trimmed, blanks are dropped and duplicates are removed in
     * first-seen order, so "a, b,,a" with "," gives [a, b]. A source without the separator is
     * added as-is, untrimmed.
     */
    public static List<String> splitToList(String source, String split) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(split)) {
            return list;
        }

        try {
            if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(split)) {
                if (source.contains(split)) {
                    String[] splitArray = source.split(split);
                    // The capacity is length / 0.75 rounded up, so the map need not grow during
                    // the loop.
                    Map<String, Integer> evaluate = new HashMap<>((int)Math.ceil((float)splitArray.length / 0.75f));
                    for (String item : splitArray) {
                        if (item != null && !TextUtils.isEmpty(item.trim()) && !evaluate.containsKey(item.trim())) {
                            list.add(item.trim());
                            evaluate.put(item.trim(), 1);
                        }
                    }
                } else {
                    list.add(source);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // 从JSON获取字符串列表
    public static List<String> listOrSplit(JSONObject jsonObject, List<String> curList, String key) {
        // Keeps curList unless it is empty. optString yields an empty string for a missing key,
        // which gives an empty list.
        return curList.isEmpty() ? splitToList(jsonObject.optString(key), ",") : curList;
    }

    // 文本高亮处理方法
    public static SpannableStringBuilder highlightMatches(Context context, String message, String[] keywords, int colorResId) {
        // Escaping works on a copy, so the caller's keywords array stays unchanged.
        String[] safeKeywords = new String[keywords.length];
        System.arraycopy(keywords, 0, safeKeywords, 0, keywords.length);
        SpannableStringBuilder spannable = new SpannableStringBuilder(message);
        for (int i = 0; i < safeKeywords.length; i++) {
            // In a keyword holding regex metacharacters, each such character is backslash-escaped,
            // so "a.b" matches only a literal dot.
            if (safeKeywords[i].matches("(?s).*[\\\\^$.|?*+()\\[\\]{}].*")) {
                char[] chars = safeKeywords[i].toCharArray();
                String escaped = "";
                for (int j = 0; j < chars.length; j++) {
                    if ("\\^$.|?*+()[]{}".indexOf(chars[j]) >= 0) {
                        escaped = new StringBuilder().append(escaped).append("\\").append(chars[j]).toString();
                    } else {
                        escaped = new StringBuilder().append(escaped).append(chars[j]).toString();
                    }
                }
                safeKeywords[i] = escaped;
            }
            // The (?i) prefix makes matching case-insensitive. The spannable holds the same text
            // as message, so match offsets apply to it directly.
            Matcher matcher = Pattern.compile(new StringBuilder("(?i)").append(safeKeywords[i]).toString()).matcher(message);
            while (matcher.find()) {
                // Each match gets its own span object.
                spannable.setSpan(new BackgroundColorSpan(context.getColor(colorResId)), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
