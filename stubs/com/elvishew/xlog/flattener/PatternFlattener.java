/*
 * XLog stand-in (com.elvishew:xlog, not served here): flattens a log by a pattern. Placeholders:
 * {m} the message, {t} the tag, {d} the time as "yyyy-MM-dd HH:mm:ss.SSS", {d <format>} the time in
 * a SimpleDateFormat pattern. Any other text, unknown placeholders included, is copied as written.
 */
package com.elvishew.xlog.flattener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PatternFlattener implements Flattener2 {

    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    private final String pattern;

    public PatternFlattener(String pattern) {
        if (pattern == null) {
            throw new NullPointerException("Pattern should not be null");
        }
        this.pattern = pattern;
    }

    @Override
    public CharSequence flatten(long timeMillis, int logLevel, String tag, String message) {
        StringBuilder line = new StringBuilder();
        int index = 0;
        while (index < pattern.length()) {
            char c = pattern.charAt(index);
            int end = c == '{' ? pattern.indexOf('}', index) : -1;
            if (end > index) {
                String value = resolve(pattern.substring(index + 1, end), timeMillis, tag, message);
                if (value != null) {
                    line.append(value);
                    index = end + 1;
                    continue;
                }
            }
            line.append(c);
            index++;
        }
        return line.toString();
    }

    private static String resolve(String parameter, long timeMillis, String tag, String message) {
        switch (parameter) {
            case "m":
                return message;
            case "t":
                return tag;
            case "d":
                return formatDate(DEFAULT_DATE_FORMAT, timeMillis);
            default:
                if (parameter.startsWith("d ") && parameter.trim().length() > 1) {
                    return formatDate(parameter.substring(2).trim(), timeMillis);
                }
                return null;
        }
    }

    private static String formatDate(String format, long timeMillis) {
        // SimpleDateFormat is not thread-safe, so each call makes its own.
        return new SimpleDateFormat(format, Locale.US).format(new Date(timeMillis));
    }
}
