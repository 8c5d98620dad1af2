package app.cloud3;

import android.content.Context;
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

import j8.n_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import u6.c0_2;
import u6.j1_2;
import u6.m1_2;

/**
 * One class serves several callback interfaces. kind picks the branch, and that decides what type
 * target must be cast to.
 */
public final class CallbackAdapter implements BatchCallback, n_2.a_2, DialogClickListener, MailUtils.MailCallback, vn.a_2.d_2 {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int inner) {
        this.kind = inner;
        this.target = target;
    }

    @Override
    public void onBatch(List selectPath) {
        switch (kind) {
            case 0: {
                // For kind 0, target is the belongTo value. A null or empty value drops that
                // filter.
                String actionBelongTo = (String) target;
                AppStyle appStyle = MediaIndexer.getMediaDao();
                StringBuilder sb = new StringBuilder();
                sb.append("(");
                // This builds a quoted IN list. For example, paths a and b"c give ("a","b""c").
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
                    // Single quotes are doubled the same way, so it's becomes 'it''s'.
                    b = " and belongTo='" + actionBelongTo.replace("'", "''") + "'";
                }
                // Only rows with isPrivate=1 are deleted, matched on path and also on belongTo
                // when it is given.
                String sql = "DELETE from media where isPrivate=1 and path" + " in " + sb.toString() + b;

                appStyle.execSql(sql);

                break;
            }
            default: {
                // For any other kind, target must be a List collecting the matched media. Nothing
                // is added once the guide reports stopped.
                List list = (List) target;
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
                // Every other kind forwards here, so target must be a SelfUnlockActivity.
                SelfUnlockActivity.handleDialogClick((SelfUnlockActivity) target, v, id, roleValue);
                break;
            }
        }
    }

    @Override
    public void i(Object message, vn.a_2.e_2 reply) {
        xn.a_2.b_2 source = (xn.a_2.b_2) target;
        ArrayList<Object> returnAction = new ArrayList<>();
        // If reading the directory throws, the converted error goes out as the reply in place of
        // the path. reply is called either way.
        try {
            Context context = ((xn.b_2) source).a_5;
            File externalFilesDir = context.getExternalFilesDir(null);
            // A null path is sent when getExternalFilesDir returns null, for example when external
            // storage is unavailable.
            String path = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
            returnAction.add(0, path);
        } catch (Throwable th) {
            returnAction = xn.a_2.a(th);
        }
        reply.g(returnAction);
    }

    @Override
    public void invoke(Object obj) {
        j1_2 actionData = (j1_2) target;
        m1_2.d_2 subscriber = (m1_2.d_2) obj;
        int i = c0_2.d0;
        subscriber.S(actionData.l, actionData.e);

    }
}
