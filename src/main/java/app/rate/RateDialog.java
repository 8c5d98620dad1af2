/*
 * Shows a non-cancelable rating dialog and ends the app's process whichever button is pressed.
 * Before building the dialog it logs a "select_content" Firebase analytics event, but only when
 * AnalyticsHelper reports analytics enabled. The positive button opens the app's store listing,
 * preferring the Google Play app when it is installed, then kills the process. The negative button
 * kills it at once, and showRateDialog returns false in every case.
 */
package app.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsHelper;

public class RateDialog {

    public static boolean showRateDialog(final Activity activity) {

        Context context = activity.getApplicationContext();
        String packageName = activity.getPackageName();
        // keys and valueObjs are parallel arrays paired by index; only String and Long values
        // reach the bundle, and others are dropped.
        String[] keys = new String[]{"content_type", "item_id"};
        Object[] valueObjs = new Object[]{"load zoe error", packageName};


        if (context != null && AnalyticsHelper.isEnabled(context)) {
            try {
                Bundle bundle = new Bundle();
                for (int i = 0; i < keys.length; i++) {
                    String key = keys[i];
                    Object valueObj = valueObjs[i];
                    if (valueObj instanceof String)
                        bundle.putString(AnalyticsHelper.formatName(key), AnalyticsHelper.formatValue((String) valueObj));
                    else if (valueObj instanceof Long)
                        bundle.putLong(AnalyticsHelper.formatName(key), (Long) valueObj);
                }
                FirebaseAnalytics.getInstance(context).logEvent(AnalyticsHelper.formatName("select_content"), bundle);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(2131755648);


        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the Activity captured from the outer call rather than the application
                // context.
                Context context = activity;
                String writeComment = "https://play.google.com/store/apps/details?id=veldaren.calculatorvault.photovault.hider";
                if (!TextUtils.isEmpty(writeComment)) {
                    boolean hasGpRm1 = true;
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(writeComment));
                        // The store screen starts in a new task, launched just before this process
                        // is killed below.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            PackageInfo gpInfo1 = null;
                            try {
                                // getPackageInfo throws when the package is absent; the exception
                                // is printed and gpInfo1 stays null.
                                gpInfo1 = context.getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_UNINSTALLED_PACKAGES);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // 仅在安装了 Google Play 时指定由其打开
                            if (gpInfo1 == null) {
                                hasGpRm1 = false;
                            }
                            // With Google Play present the intent targets it directly; otherwise
                            // any app that handles the link may open it.
                            if (hasGpRm1) {
                                intent.setPackage("com.android.vending");
                            }
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // If no app handles the link, the error is printed and the process is
                            // still killed below.
                            e.printStackTrace();
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Ends the app's own process after the launch attempt, whether or not it
                // succeeded.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        };
        builder.setPositiveButton(2131755040, onClickListener);

        DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        };
        builder.setNegativeButton(2131755038, onClickListener2);

        // Back presses and outside taps cannot close the dialog, so one of the two buttons must be
        // chosen.
        builder.setCancelable(false);
        builder.create().show();

        return false;
    }
}
