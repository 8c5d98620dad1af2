/*
 * Formats epoch-millisecond times as text: dates as yyyy-MM-dd in the default locale, and
 * date-times as yyyy-MM-dd HH:mm in a given locale. Each call builds a new formatter in the
 * default time zone.
 */
package app.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {
    /**
     * Holds 0; FileUtils.getCreationTime starts from it, so an EXIF date that fails to parse
     * yields 0.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        System.currentTimeMillis();
    }

    public static String formatDate(final long date) {
        final Date date2 = new Date(date);
        return new SimpleDateFormat("yyyy-MM-dd").format(date2);
    }

    /**
     * formatDate under the name the media-row updates call.
     */
    public static String format(final long date) {
        return formatDate(date);
    }

    public static String formatDateTime(final Locale locale, final long date) {
        final Date date2 = new Date(date);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", locale).format(date2);
    }
}
