package common;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.global.MainApplication;

/**
 * Device region helpers, and the in-app update checks on Play's AppUpdateInfo.
 */
public class PinyinHelper {
    /**
     * The SIM's country, else the network's, else the default locale's; upper case.
     */
    public static String getCountryCode() {
        String country = "";
        Context context = MainApplication.appContext;
        if (context != null) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                country = manager.getSimCountryIso();
                if (TextUtils.isEmpty(country)) {
                    country = manager.getNetworkCountryIso();
                }
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.ROOT);
    }

    /**
     * Whether Play reports a newer version that can be installed now (UPDATE_AVAILABLE).
     */
    public static boolean isUpdateAvailable(AppUpdateInfo info) {
        return info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
    }

    /**
     * Whether a flexible update has finished downloading and waits to be installed (DOWNLOADED).
     */
    public static boolean isDownloaded(AppUpdateInfo info) {
        return info.installStatus() == InstallStatus.DOWNLOADED;
    }
}
