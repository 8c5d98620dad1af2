package app.config;

import android.content.SharedPreferences;

/**
 * The ad-revenue ("Tai Chi") totals' preferences file, "sp_tai_chi", and its editor. AdRevenueHelper
 * opens both on first use and keeps them for the life of the process.
 */
public class TaiChiStore {

    public static SharedPreferences taiChiPreferences;

    public static SharedPreferences.Editor taiChiEditor;
}
