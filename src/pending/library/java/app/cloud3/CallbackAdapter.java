// Library parts R8 merged into app.cloud3.CallbackAdapter: reached only by library internals (Flutter path_provider handler and ExoPlayer listener dispatch).
// Moved here unchanged from src/pending/java/app/cloud3/CallbackAdapter.java; this folder is not compiled, the real library is used.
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
import android.content.Context;
import j8.n_2;
import java.io.File;
import java.util.ArrayList;
import u6.c0_2;
import u6.j1_2;
import u6.m1_2;

public final class CallbackAdapter implements BatchCallback, n_2.a_2, DialogClickListener, MailUtils.MailCallback, vn.a_2.d_2 {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int inner) {
        this.kind = inner;
        this.target = target;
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
