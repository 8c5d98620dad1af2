package util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Package information of the app itself (version name and code for the settings footer).
 */
public class ViewBindings {

    /**
     * Returns null when the package manager cannot answer.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
