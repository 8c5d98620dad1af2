/*
 * Dispatches batch and dialog callbacks by the integer kind and casts the single target to the
 * type that kind expects, so a target of the wrong type fails with ClassCastException. In onBatch,
 * kind 0 deletes private media rows whose path is in the batch. Any other kind adds the matching
 * rows to a target list unless MediaFolderCache is cancelled. In dialogClick, kind 3 signs a
 * JaldaVioActivity out on confirmation, and any other kind forwards the click to a
 * SelfUnlockActivity.
 */
package app.cloud3;

import android.text.TextUtils;
import android.view.View;

import app.batch.BatchCallback;
import app.dialog.DialogClickListener;
import app.feedback.MailUtils;
import app.folder.dao.AppStyle;
import app.detail.GalleryUtils;
import app.auth.GoogleAuthFacade;

import com.lorvizo.business.cloud.ui.JaldaVioActivity;
import com.lorvizo.business.cloud.ui.vm.JaldaVioViewModel;
import com.lorvizo.calculator.password.ac.SelfUnlockActivity;


import java.util.List;


public final class CallbackAdapter implements BatchCallback, DialogClickListener, MailUtils.MailCallback {
    /**
     * Chooses the branch in onBatch and dialogClick; only 0 and 3 have branches of their own.
     */
    public final int kind;
    public final Object target;
    // The same object under the name FeedbackMailTask reads it by (the feedback activity for kind 4).
    public final Object activity;

    public CallbackAdapter(Object target, int inner) {
        this.kind = inner;
        this.target = target;
        this.activity = target;
    }

    @Override
    public void onBatch(List selectPath) {
        switch (kind) {
            case 0: {
                // For kind 0 the target is the belongTo value; null or empty drops that filter
                // from the delete.
                String actionBelongTo = (String) target;
                AppStyle appStyle = MediaIndexer.getMediaDao();
                StringBuilder sb = new StringBuilder();
                // Builds the IN list, e.g. paths a and b"c give ("a","b""c").
                sb.append("(");
                for (int i = 0; i < selectPath.size(); i++) {
                    // quotes inside a path are doubled so the literal stays closed
                    sb.append("\"" + String.valueOf((String) selectPath.get(i)).replace("\"", "\"\"") + "\"");
                    if (i != selectPath.size() - 1) {
                        sb.append(",");
                    }
                }
                sb.append(")");

                String b = "";
                if (!TextUtils.isEmpty(actionBelongTo)) {
                    // Doubling single quotes keeps belongTo inside its SQL literal, e.g. it's
                    // becomes 'it''s'.
                    b = " and belongTo='" + actionBelongTo.replace("'", "''") + "'";
                }
                String sql = "DELETE from media where isPrivate=1 and path" + " in " + sb.toString() + b;

                appStyle.execSql(sql);

                break;
            }
            default: {
                List list = (List) target;
                // A cancelled cache skips the query and leaves the list unchanged.
                if (!MediaFolderCache.getInstance().cancelled) {
                    list.addAll(MediaIndexer.getMediaDao().queryByPaths(selectPath));
                }
                break;
            }
        }

    }

    @Override
    public void dialogClick(View v, int id, boolean roleValue) {
        switch (kind) {
            // For kind 3, target is a JaldaVioActivity. Only a true roleValue logs the click and
            // signs out.
            case 3: {
                JaldaVioActivity activity = (JaldaVioActivity) target;
                // A null activity throws here, before anything is logged or signed out.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                if (roleValue) {
                    GalleryUtils.logAction("cloud_set", "cloud_out_click_ok");
                    //退出登录
                    GoogleAuthFacade auth = GoogleAuthFacade.instance;
                    GoogleAuthFacade.instance.signOut2(activity, ((JaldaVioViewModel) activity.mViewModel).errorMessage);
                }
                break;
            }
            default: {
                ((SelfUnlockActivity) target).dialogClick(v, id, roleValue);
                break;
            }
        }
    }
}
