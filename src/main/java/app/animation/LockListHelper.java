/*
 * Provides helpers for an app list: a comparator that sorts app items, vertical RecyclerView
 * setup, and a formatter that turns a count of seconds into localized hour, minute and second
 * text. The helper is a lazily created, process-wide singleton.
 */
package app.animation;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

import app.appinfo.AppItem;
import pinyin.PinyinHelper;
import hooks.ErrorHooks;
import res.ResourceUtils;
import locale.LocaleHelper;

public class LockListHelper {
    public static LockListHelper instance;

    /**
     * Pinned items sort before unpinned ones because "A" compares below "B". Ties fall back to the
     * names, and a name containing Chinese is replaced by its pinyin first. So a pinned "Zoo"
     * comes before an unpinned "apple".
     */
    public Comparator<AppItem> itemComparator = new Comparator<AppItem>() {
        @Override
        public int compare(AppItem appItem1, AppItem appItem2) {
            String pinyin1;
            String pinyin2;
            String s = appItem1.pinned ? "A" : "B";
            int result = s.compareTo((!appItem2.pinned ? "B" : "A"));
            if (result == 0) {
                if (PinyinHelper.hasChinese(appItem1.name)) {
                    pinyin1 = PinyinHelper.toPinyin(appItem1.name);
                } else {
                    pinyin1 = appItem1.name;
                }
                if (PinyinHelper.hasChinese(appItem2.name)) {
                    pinyin2 = PinyinHelper.toPinyin(appItem2.name);
                } else {
                    pinyin2 = appItem2.name;
                }
                // The pattern \s* strips all whitespace and both sides are uppercased, so "My App"
                // and "myapp" compare equal.
                return pinyin1.replaceAll("\\s*", "").toUpperCase().compareTo(pinyin2.replaceAll("\\s*", "").toUpperCase());
            }
            return result;
        }
    };

    public static synchronized LockListHelper getInstance() {
        if (instance == null) {
            instance = new LockListHelper();

        }
        return instance;
    }

    public void setupLinearLayout(Context context, RecyclerView recyclerView) {
        // Orientation 1 means vertical, and the list is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 1, false);
        linearLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Each nonzero unit adds one part followed by a space, and a zero duration gives an empty
     * string. The number of nonzero units picks the form. With two or more, every part uses the
     * compact suffix resource. With exactly one, a singular or plural resource is chosen by
     * whether the value exceeds 1, except under tl_PH with a value above 1, where fixed Tagalog
     * text is appended. For example, a split of 0 h, 2 min, 0 s gives a count of 1, so the plural
     * minute resource is used.
     */
    public static String formatDuration(Context context, int seconds) {
        StringBuilder builder = new StringBuilder();
        int[] time = ErrorHooks.toHourMinuteSecond(seconds);
        int hours = time[0];
        int minutes = time[1];
        int secs = time[2];
        int count = 0;
        if (hours > 0) {
            count = 0 + 1;
        }
        if (minutes > 0) {
            count++;
        }
        if (secs > 0) {
            count++;
        }
        String lang = LocaleHelper.getLanguageTag();
        if (hours <= 0) {

        } else if (count > 1) {
            builder.append(hours + context.getResources().getString(2131755743) + " ");
        } else if (hours <= 1 || !TextUtils.equals("tl_PH", lang)) {
            int unitRes = hours > 1 ? 2131755939 : 2131755592;
            builder.append(ResourceUtils.getString(unitRes, hours) + " ");
        } else {
            builder.append(hours + " (na) oras");
        }

        if (minutes <= 0) {

        } else if (count > 1) {
            builder.append(minutes + context.getResources().getString(2131755009) + " ");
        } else if (minutes <= 1 || !TextUtils.equals("tl_PH", lang)) {
            int unitRes = minutes > 1 ? 2131755940 : 2131755593;
            builder.append(ResourceUtils.getString(unitRes, minutes) + " ");
        } else {
            builder.append(minutes + " (na) minuto");
        }

        if (secs <= 0) {

        } else if (count > 1) {
            builder.append(secs + context.getResources().getString(2131755010) + " ");
        } else if (secs <= 1 || !TextUtils.equals("tl_PH", lang)) {
            int unitRes = secs > 1 ? 2131755941 : 2131755594;
            builder.append(ResourceUtils.getString(unitRes, secs) + " ");
        } else {
            builder.append(secs + " (na) segundo");
        }
        return builder.toString();
    }
}
