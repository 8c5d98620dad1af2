/*
 * Chooses the app's display locale and applies it to Contexts. The saved "language_index" (read
 * through AppHelper, with -1 meaning follow the system) points into parallel arrays of supported
 * Locales and their native names. resolveLocale and getSavedLocale return the entry for an
 * in-range index. Otherwise they fall back to the system locale matched by language against the
 * list, with English as the last resort. The static configLocale caches the locale last read from
 * a Configuration, and getSystemLocale prefers it over the platform default, so resolveLocale
 * calls that are given a configuration change what later system-based lookups return.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import common.PinyinHelper;

import app.helper.AppHelper;

import java.util.Locale;

public class LocaleHelper {
    /**
     * Parallel to supportedLocales: entry i names locale i, and the saved index addresses both, so
     * they must be edited together.
     */
    public static String[] languageNames = {"English", "Español", "العربية", "Português", "Indonesia", "Русский", "Türkçe", "Melayu", "Deutsch", "Italiano", "简体中文", "繁體中文", "Tiếng Việt", "ภาษาไทย", "हिंदी", "Français", "한국어", "日本語"};
    public static Locale[] supportedLocales = {Locale.ENGLISH, new Locale("es"), new Locale("ar"), new Locale("pt", "BR"), new Locale("in", "ID"), new Locale("ru"), new Locale("tr"), new Locale("ms"), new Locale("de"), new Locale("it"), Locale.SIMPLIFIED_CHINESE, Locale.TAIWAN, new Locale("vi"), new Locale("th"), new Locale("hi"), new Locale("fr"), new Locale("ko"), new Locale("ja")};
    /**
     * Null until resolveLocale gets a non-null configuration; after that it replaces the platform
     * default inside getSystemLocale.
     */
    public static Locale configLocale = null;

    /**
     * On API 24+ the locale goes into a new configuration context, so callers must use the
     * returned Context; below 24 the passed context's resources are updated and that same context
     * is returned. If an exception occurs, the original context is returned.
     */
    public static Context applyConfigLocale(Context context, Configuration configuration) {
        try {
            Locale resolveLocale = resolveLocale(configuration);
            Configuration configuration2 = context.getResources().getConfiguration();
            if (Build.VERSION.SDK_INT >= 24) {
                configuration2.setLocales(new LocaleList(resolveLocale));
                configuration2.setLayoutDirection(resolveLocale);
                context = context.createConfigurationContext(configuration2);
            } else {
                configuration2.setLocale(resolveLocale);
                configuration2.setLayoutDirection(resolveLocale);
                context.getResources().updateConfiguration(configuration2, context.getResources().getDisplayMetrics());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context;
    }

    /**
     * Same as applyConfigLocale but uses getSavedLocale, and it calls updateConfiguration on both
     * paths; on API 24+ that call updates the newly created context's resources.
     */
    public static Context applySavedLocale(Context context) {
        try {
            Locale savedLocale = getSavedLocale();
            Configuration configuration = context.getResources().getConfiguration();
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocales(new LocaleList(savedLocale));
                configuration.setLayoutDirection(savedLocale);
                context = context.createConfigurationContext(configuration);
            } else {
                configuration.setLocale(savedLocale);
                configuration.setLayoutDirection(savedLocale);
            }
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context;
    }

    /**
     * Compares languages only, so pt_PT counts as supported because pt_BR is listed; the country
     * is ignored.
     */
    public static boolean isSupportedLocale() {
        Locale systemLocale = getSystemLocale();
        if (systemLocale == null) {
            return false;
        }
        boolean supported = false;
        for (Locale locale : supportedLocales) {
            if (TextUtils.equals(locale.getLanguage(), systemLocale.getLanguage())) {
                supported = true;
            }
        }
        return supported;
    }

    /**
     * Indexes below -1 or past the array end fall back to the first name, e.g. a stored 99 yields
     * "English".
     */
    public static String getLanguageName(Context context) {
        int index = AppHelper.getInt("language_index", -1);
        // -1: the language follows the system, shown with its own label resource
        return index == -1 ? context.getResources().getString(2131755249) : (index < 0 || index >= supportedLocales.length) ? languageNames[0] : languageNames[index];
    }

    /**
     * For Chinese entries the country is appended, so index 10 gives "zh_CN" and 11 gives "zh_TW",
     * while index 1 gives "es". An out-of-range index, or a negative index other than -1, yields
     * "en".
     */
    public static String getLanguageCode() {
        int index = AppHelper.getInt("language_index", -1);
        if (index == -1) {
            return "system";
        }
        if (index >= 0) {
            Locale[] localeArr = supportedLocales;
            if (index >= localeArr.length) {
                return localeArr[0].getLanguage();
            }
            Locale locale = localeArr[index];
            String language = locale.getLanguage();
            return "zh".equals(language) ? TextUtils.concat(language, "_", locale.getCountry()).toString() : language;
        }
        return supportedLocales[0].getLanguage();
    }

    /**
     * Adds the country only for zh, in, tl and pt, e.g. pt_BR gives "pt_BR" and in_ID gives
     * "in_ID", while de gives just "de".
     */
    public static String getLanguageTag() {
        String language;
        Locale savedLocale = getSavedLocale();
        if (savedLocale == null) {
            return "en";
        }
        try {
            language = savedLocale.getLanguage();
        } catch (Exception e) {
            language = "";
        }
        return (TextUtils.equals("zh", language) || TextUtils.equals("in", language) || TextUtils.equals("tl", language) || TextUtils.equals("pt", language)) ? language + "_" + savedLocale.getCountry() : language;
    }

    /**
     * Like resolveLocale without a configuration, except that it never writes configLocale.
     */
    public static Locale getSavedLocale() {
        int index = AppHelper.getInt("language_index", -1);
        if (index < 0) {
            return matchSupportedLocale(getSystemLocale());
        }
        Locale[] localeArr = supportedLocales;
        return index >= localeArr.length ? matchSupportedLocale(getSystemLocale()) : localeArr[index];
    }

    /**
     * Reads the configuration's first locale (getLocales on 24+, the legacy locale field below)
     * and stores it in configLocale even when an explicit choice is returned. Later follow-system
     * lookups therefore see that configuration's locale. With a null configuration it falls back
     * to getSystemLocale.
     */
    public static Locale resolveLocale(Configuration configuration) {
        Locale systemLocale;
        Locale locale;
        int index = AppHelper.getInt("language_index", -1);
        if (index >= 0) {
            Locale[] localeArr = supportedLocales;
            if (index < localeArr.length) {
                locale = localeArr[index];
                if (configuration != null) {
                    configLocale = Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
                }
                return locale;
            }
        }
        if (configuration != null) {
            systemLocale = Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
            configLocale = systemLocale;
        } else {
            systemLocale = getSystemLocale();
        }
        locale = matchSupportedLocale(systemLocale);
        return locale;
    }

    /**
     * Matches on language only and returns the listed entry, so es_MX becomes "es" and pt_PT
     * becomes pt_BR. For Chinese, whose language equals entry 11's, the incoming locale is
     * returned as is, so zh_HK keeps its region instead of becoming zh_CN. A null or unmatched
     * locale gives English.
     */
    public static Locale matchSupportedLocale(Locale locale) {
        if (locale == null) {
            return Locale.ENGLISH;
        }
        for (Locale locale2 : supportedLocales) {
            if (TextUtils.equals(locale2.getLanguage(), locale.getLanguage())) {
                Locale[] localeArr = supportedLocales;
                return TextUtils.equals(locale.getLanguage(), localeArr[11].getLanguage()) ? locale : locale2;
            }
        }
        return Locale.ENGLISH;
    }

    /**
     * Any Throwable, errors included, is printed and answered with English.
     */
    public static Locale getSystemLocale() {
        try {
            Locale locale = configLocale;
            if (locale != null) {
                return locale;
            }
            return Build.VERSION.SDK_INT >= 24 ? LocaleList.getDefault().get(0) : Locale.getDefault();
        } catch (Throwable t) {
            t.printStackTrace();
            return Locale.ENGLISH;
        }
    }

    /**
     * True for both listed Chinese entries and for any zh system locale reached by the fallback.
     */
    public static boolean isChineseLanguage() {
        Locale savedLocale = getSavedLocale();
        if (savedLocale != null) {
            return TextUtils.equals(savedLocale.getLanguage(), "zh");
        }
        return false;
    }

    /**
     * True when PinyinHelper.getCountryCode() is "ID" in any case, or else when the saved locale's
     * country is "ID"; a null locale or an empty country compares as "" and gives false.
     */
    public static boolean isIndonesianRegion() {
        Locale savedLocale;
        String str = "";
        if (!"ID".equalsIgnoreCase(PinyinHelper.getCountryCode())) {
            savedLocale = getSavedLocale();
            if (!((savedLocale == null || TextUtils.isEmpty(savedLocale.getCountry())) ? str : savedLocale.getCountry()).equalsIgnoreCase("ID")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Direction 1 is View.LAYOUT_DIRECTION_RTL, so e.g. the Arabic entry returns true.
     */
    public static boolean isRightToLeft() {
        Locale savedLocale = getSavedLocale();
        return savedLocale != null && TextUtils.getLayoutDirectionFromLocale(savedLocale) == 1;
    }
}
