/*
 * Static display helpers for the gallery: an empty-state view chosen by mode, and date, time and
 * duration strings localized through string resources and the saved locale. They also cover
 * readable file sizes and sort-order preferences. Each sort key joins a fixed prefix with the
 * encoded space password, so every space keeps its own order settings. getOrderLabelRes and
 * toOrderCode translate between stored order codes and label resources. The date formatters share
 * getMonthName and getWeekdayName, which take Calendar field values directly.
 */
package app.gallery.ops;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import app.common.StringUtils;
import app.helper.AppHelper;
import app.helper.DateFormatUtil;
import app.hider.HiderConfig;
import res.ResourceUtils;
import locale.LocaleHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;

public class FileDisplayUtils {
    /**
     * Inflates the empty layout with no parent, then sets the icon, text and top margin by mode;
     * an unknown mode returns the layout as inflated.
     */
    public static View createEmptyView(Context context, int mode) {
        ViewGroup.MarginLayoutParams lp = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.gallery_layout_private_empty, null);
        ImageView emptyIcon = view.findViewById(R.id.empty_img);
        TextView emptyText = view.findViewById(R.id.empty_text);
        // If the layout lacks either child view, it is returned untouched instead of failing on
        // null.
        if (emptyIcon == null || emptyText == null) {
            return view;
        }
        // The cast assumes margin-capable params; when the icon has none, lp stays null and the
        // margin changes for modes 4 and 5 are skipped.
        if (emptyIcon.getLayoutParams() != null) {
            lp = (ViewGroup.MarginLayoutParams) emptyIcon.getLayoutParams();
        }
        switch (mode) {
            case 3:
                // Modes 3 and 2 only swap the icon and keep the layout's default text, while modes
                // 4 and 5 also push the icon down by the dp_104 dimension.
                emptyIcon.setImageResource(R.drawable.gallery_img_private_detail_empty);
                break;
            case 4:
                if (lp != null) {
                    lp.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_104);
                }
                emptyIcon.setImageResource(R.drawable.gallery_img_import_empty);
                emptyText.setText(R.string.txt_empty_result_1_1);
                break;
            case 1:
                emptyIcon.setImageResource(R.drawable.gallery_ic_empty_recycle);
                emptyText.setText(R.string.txt_empty_result_1_1);
                break;
            case 5:
                if (lp != null) {
                    lp.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_104);
                }
                emptyIcon.setImageResource(R.drawable.gallery_img_empty_setcover);
                emptyText.setText(R.string.txt_empty_result_1_3);
                break;
            case 2:
                emptyIcon.setImageResource(R.drawable.gallery_img_private_empty);
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Builds a full date-time string from epoch milliseconds, using the default Calendar time
     * zone, with a zero-padded 24-hour time and an optional weekday prefix. Chinese puts the year
     * first; other languages put the month name, then the day, then the year.
     */
    public static String formatDateTime(long time, boolean showWeek) {
        Calendar calendar = Calendar.getInstance();
        Date dt = new Date(time);
        DateFormatUtil.formatDateTime(LocaleHelper.getSavedLocale(), time);
        calendar.setTime(dt);
        int yeah = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String minute = String.valueOf(calendar.get(Calendar.MINUTE));
        // Pads single digits, so 9 and 5 become 09:05.
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        boolean isCn = LocaleHelper.isChineseLanguage();
        if (showWeek) {
            // The non-Chinese form with a weekday reads "<weekday> · <month> <day>，<year> ·
            // HH:mm"; the comma after the day is full-width in both branches.
            return isCn ?
                    StringUtils.joinObjects(
                            getWeekdayName(week), " · ",
                            yeah, "年", getMonthName(month), day + "日· ",
                            hour, ":", minute)
                    : StringUtils.joinObjects(getWeekdayName(week), " · ", getMonthName(month),
                            " ", day, "，", yeah, " · ", hour, ":", minute);
        }
        if (isCn) {
            return StringUtils.joinObjects(yeah, "年", getMonthName(month), day + "日· ", hour, ":", minute);
        } else {
            return StringUtils.joinObjects(getMonthName(month), " ",
                    day, "，", yeah, " · ", hour, ":", minute);
        }
    }

    /**
     * Expects Calendar.DAY_OF_WEEK values, where 1 is Sunday and 7 is Saturday; any other value
     * yields an empty string.
     */
    public static String getWeekdayName(int week) {
        switch (week) {
            case 1:
                return ResourceUtils.getString(R.string.txt_sunday);
            case 2:
                return ResourceUtils.getString(R.string.txt_monday);
            case 3:
                return ResourceUtils.getString(R.string.txt_tuesday);
            case 4:
                return ResourceUtils.getString(R.string.txt_wednesday);
            case 5:
                return ResourceUtils.getString(R.string.txt_thursday);
            case 6:
                return ResourceUtils.getString(R.string.txt_friday);
            case 7:
                return ResourceUtils.getString(R.string.txt_saturday);
        }
        return "";
    }

    /**
     * Takes the zero-based Calendar.MONTH value, hence the +1: 0 gives January's string and 11
     * gives December's, and out-of-range input returns an empty string.
     */
    public static String getMonthName(int month) {
        switch (month + 1) {
            case 1:
                return ResourceUtils.getString(R.string.txt_jan);
            case 2:
                return ResourceUtils.getString(R.string.txt_feb);
            case 3:
                return ResourceUtils.getString(R.string.txt_mar);
            case 4:
                return ResourceUtils.getString(R.string.txt_apr);
            case 5:
                return ResourceUtils.getString(R.string.txt_may);
            case 6:
                return ResourceUtils.getString(R.string.txt_jun);
            case 7:
                return ResourceUtils.getString(R.string.txt_jul);
            case 8:
                return ResourceUtils.getString(R.string.txt_aug);
            case 9:
                return ResourceUtils.getString(R.string.txt_sep);
            case 10:
                return ResourceUtils.getString(R.string.txt_oct);
            case 11:
                return ResourceUtils.getString(R.string.txt_nov);
            case 12:
                return ResourceUtils.getString(R.string.txt_dec);
            default:
                return "";
        }
    }

    public static String formatFileSize(long size) {
        return formatFileSizeWithSpace(size, true);
    }

    /**
     * Picks the largest power of 1024 that does not exceed the size and formats the scaled value
     * with grouping and at most one decimal, using the saved locale's symbols. Example: for 1536,
     * log10(1536)/log10(1024) ≈ 1.06 gives group 1, and 1536/1024 = 1.5, so the result is "1.5"
     * followed by the KB label.
     */
    public static String formatFileSizeWithSpace(long size, boolean addSpace) {
        // Zero and negative sizes return a bare "0" with no unit.
        if (size <= 0)
            return "0";

        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // Units run from bytes at group 0 up to terabytes at group 4.
        String[] names = new String[]{ResourceUtils.getString(R.string.size_b), ResourceUtils.getString(R.string.size_kb),
                ResourceUtils.getString(R.string.size_mb), ResourceUtils.getString(R.string.size_gb),
                ResourceUtils.getString(R.string.size_tb)};
        String format = new DecimalFormat("#,##0.#", new DecimalFormatSymbols(LocaleHelper.getSavedLocale())).format(size / Math.pow(1024, digitGroups));
        // addSpace为true时，数值与单位之间加空格
        return addSpace ? TextUtils.concat(format, " ", names[digitGroups]).toString() : TextUtils.concat(format, names[digitGroups]).toString();
    }


    /**
     * Reads the descending flag for files or folders under the space-specific key, and treats an
     * unset key as descending.
     */
    public static boolean isOrderDesc(boolean isFile) {
        String key = isFile ? getFileOrderDesc() : getOrderDesc();
        return AppHelper.getBoolean(key, true);
    }

    /**
     * Joins the key prefix with the encoded space password, so each space stores its own value;
     * the three key builders below follow the same pattern.
     */
    public static String getOrderDesc() {
        return StringUtils.joinObjects("order_desc", HiderConfig.getEncodedSpacePassword());
    }

    public static String getFileOrderDesc() {
        return StringUtils.joinObjects("file_order_desc", HiderConfig.getEncodedSpacePassword());
    }

    public static String getOrderType() {
        return StringUtils.joinObjects("order_type", HiderConfig.getEncodedSpacePassword());
    }

    public static String getFileOrderType() {
        return StringUtils.joinObjects("file_order_type", HiderConfig.getEncodedSpacePassword());
    }

    /**
     * An unset key defaults to code 3 and so shows the shoot-date label; codes 1 and 5 share the
     * import-date label because they differ only in direction, as toOrderCode shows.
     */
    public static int getOrderLabelRes(String key) {
        int orderType = AppHelper.getInt(key, 3);
        if (orderType == 5 ||
                orderType == 1) {
            return R.string.txt_import_date;
        } else if (orderType == 3) {
            return R.string.txt_shoot_date;
        } else if (orderType == 4) {
            return R.string.txt_add_before;
        } else {
            return R.string.txt_order_by;
        }
    }


    /**
     * Reverse of getOrderLabelRes. Only the import-date label carries direction, as 5 for
     * descending and 1 otherwise, and an unknown label maps to 2, which getOrderLabelRes shows as
     * the generic label.
     */
    public static int toOrderCode(int orderTextRes, boolean orderDesc) {
        if (orderTextRes == R.string.txt_import_date) {
            return orderDesc ? 5 : 1;
        } else if (orderTextRes == R.string.txt_shoot_date) {
            return 3;
        } else if (orderTextRes == R.string.txt_add_before) {
            return 4;
        } else {
            return 2;
        }
    }


    /**
     * 将时长（毫秒）转换为 "mm:ss" 或 "HH:mm:ss" 格式的字符串
     *
     * @param milliseconds 时长（毫秒）
     * @return 转换后的时间字符串
     */

    public static String formatDuration(long milliseconds) {
        // 如果时长在0到1000之间，强制设为1000
        if (milliseconds > 0L && milliseconds < 1000L) {
            // This keeps a short non-zero clip from showing as 00:00.
            milliseconds = 1000L;
        }

        // 毫秒转换为秒
        long totalSeconds = milliseconds / 1000;

        // 计算小时、分钟和秒
        StringBuilder formattedString = new StringBuilder(8);
        // Example: 3725000 ms is 3725 s, which gives 1 h, 2 min and 5 s and the output "01:02:05".
        // Below an hour the hour part is left out, so 65000 ms gives "01:05".
        long hours = totalSeconds / 3600;
        long mins = (totalSeconds % 3600) / 60;
        long sec = totalSeconds % 60;

        // 构造字符串
        if (totalSeconds >= 3600) {
            formattedString.append(String.format(LocaleHelper.getSavedLocale(), "%02d", hours)).append(":");
        }
        return formattedString.append(String.format(LocaleHelper.getSavedLocale(), "%02d", mins)).append(":").append(String.format(LocaleHelper.getSavedLocale(), "%02d", sec)).toString();
    }


    /**
     * Relative date label. A timestamp from another year gets month, day and year, and one from
     * the current year gets "today", "yesterday", or month and day. DAY_OF_YEAR is compared only
     * within the same year, so the last day of the previous year falls into the full-date branch,
     * not "yesterday"; later days of this year get month and day.
     */
    public static String formatDate(long time) {
        try {
            Calendar calendarNow = Calendar.getInstance();
            long now = System.currentTimeMillis();
            calendarNow.setTime(new Date(now));
            Calendar calendarFile = Calendar.getInstance();
            calendarFile.setTime(new Date(time));

            boolean isCn = LocaleHelper.isChineseLanguage();
            if (calendarNow.get(Calendar.YEAR) != calendarFile.get(Calendar.YEAR)) {
                // 非本年
                String month = FileDisplayUtils.getMonthName(calendarFile.get(Calendar.MONTH));
                String day = String.valueOf(calendarFile.get(Calendar.DAY_OF_MONTH));
                String year = String.valueOf(calendarFile.get(Calendar.YEAR));
                if (isCn) {
                    // The Chinese form has no separators: year, 年, the month string, the day, then
                    // 日.
                    return TextUtils.concat(year, "年", month, day, "日").toString();
                } else {
                    return TextUtils.concat(month, " ", day, ", ", year).toString();
                }
            } else {
                // 本年
                int nowDayofYear = calendarNow.get(Calendar.DAY_OF_YEAR);
                int fileDayofYear = calendarFile.get(Calendar.DAY_OF_YEAR);
                if (fileDayofYear - nowDayofYear == 0) {
                    // 今天
                    return ResourceUtils.getString(R.string.txt_today);
                } else if (fileDayofYear - nowDayofYear == -1) {
                    // 昨天
                    return ResourceUtils.getString(R.string.txt_yesterday);
                } else {
                    // 本年 但不是今天
                    String month = FileDisplayUtils.getMonthName(calendarFile.get(Calendar.MONTH));
                    String day = String.valueOf(calendarFile.get(Calendar.DAY_OF_MONTH));
                    if (isCn) {
                        // Chinese again joins month and day directly and ends with 日; other
                        // languages put a space between them.
                        return TextUtils.concat(month, String.valueOf(day), "日").toString();
                    } else {
                        return TextUtils.concat(month, " ", String.valueOf(day)).toString();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while building the label is printed, and an empty string is returned.
            e.printStackTrace();
        }
        return "";
    }
}
