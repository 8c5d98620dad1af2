/*
 * Click handler for the dialog that asks the user to set an email. A confirm opens the email setup
 * screen, and both choices log an event tagged with the stored ask counter minus one.
 */
package app.gallery.ops;

import android.view.View;

import app.detail.GalleryUtils;
import app.dialog.DialogClickListener;
import app.helper.AppHelper;
import com.lorvizo.gallery.global.helper.DialogDisplayHelper;

public class AskEmailDialogClickListener implements DialogClickListener{
    public final DialogDisplayHelper helper;

    public AskEmailDialogClickListener(DialogDisplayHelper dialogDisplayHelper) {
        this.helper = dialogDisplayHelper;
    }

    @Override
    public void dialogClick(View view, int index, boolean isConfirmed) {
        if (isConfirmed) {
            GalleryUtils.openSetEmail(helper.activity, 1);
            // The counter defaults to -1, so when the key is unset the logged value is -2; when it
            // holds 3, the log gets 2.
            GalleryUtils.logHomeAskMail("home_askmail_ok_", AppHelper.getInt("askSetEmail", -1) - 1);
        } else {
            // 关注 全局 邮箱
            GalleryUtils.logHomeAskMail("home_askmail_later_", AppHelper.getInt("askSetEmail", -1) - 1);
        }
    }
}
