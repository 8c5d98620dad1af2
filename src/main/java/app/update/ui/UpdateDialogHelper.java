package app.update.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lorvizo.bases.component.dialog.AppCommonDialog;

import app.config.SettingsStore;
import app.dialog.DialogClickListener;
import res.ResourceUtils;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * The "new version" dialog of the server-side update info (UpdateChecker). Update opens the
 * store page and records the offered version, so the same version is not offered again; Later
 * starts the later-count, which brings the dialog back after a few launches.
 */
public class UpdateDialogHelper {

    public void showNewVersionDialog(final Activity activity, final String marketUrl, String title, String info,
                                     final int updateVersion, boolean updated) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = activity;
        params.imageRes = R.drawable.base_ic_successful;
        params.title = TextUtils.isEmpty(title) ? ResourceUtils.getString(R.string.main_update) : title;
        params.message = info;
        params.confirmText = ResourceUtils.getString(R.string.main_update);
        params.cancelText = ResourceUtils.getString(R.string.base_cancel);
        params.clickListener = new DialogClickListener() {
            @Override
            public void dialogClick(View view, int position, boolean confirmed) {
                if (confirmed) {
                    SettingsStore.getPrefs(activity).edit().putInt("update_version", updateVersion).apply();
                    openStore(activity, marketUrl);
                } else {
                    SettingsStore.setUpdateLaterCount(activity, 1);
                }
            }
        };
        new AppCommonDialog(activity, params).show();
    }

    private static void openStore(Activity activity, String marketUrl) {
        String url = TextUtils.isEmpty(marketUrl)
                ? "https://play.google.com/store/apps/details?id=" + activity.getPackageName() : marketUrl;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            // No store or browser to open the page
        }
    }
}
