package pinyin;

import android.content.Context;
import android.icu.text.Transliterator;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

import app.global.MainApplication;

/**
 * Name sorting helpers of the app list (Chinese names are sorted by their pinyin) and the
 * device-region lookups of the app-category config.
 */
public class PinyinHelper {
    private static Transliterator hanToLatin;

    /** True when the text holds a CJK unified ideograph. */
    public static boolean hasChinese(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.codePointAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text with its Han characters written in toneless pinyin (ICU "Han-Latin", API 29+);
     * on older systems the text comes back unchanged.
     */
    public static synchronized String toPinyin(String text) {
        if (text == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        if (hanToLatin == null) {
            hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return hanToLatin.transliterate(text);
    }

    /** The SIM card's country code, or "". */
    public static String getCountry(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getSimCountryIso();
    }

    /** The mobile network's country code, or "". */
    public static String getDefaultCountry() {
        Context context = MainApplication.appContext;
        TelephonyManager manager = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkCountryIso();
    }

    /** The default locale's country code. */
    public static String getFallbackCountry() {
        return Locale.getDefault().getCountry();
    }
}
