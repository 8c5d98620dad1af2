// Library parts R8 merged into app.dispatch2.DeferredAction: reached only by library internals (ExoPlayer analytics listener dispatch).
// Moved here unchanged from src/pending/java/app/dispatch2/DeferredAction.java; this folder is not compiled, the real library is used.
package app.dispatch2;

import callback.ValueCallback;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import u6.i1_2;

public final class DeferredAction implements XiaomiGuide.Callback, j8.n_2.a_2 {
    public final int mode;
    public final Object extra;
    public final Object owner;

    public DeferredAction(Object owner, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }
    @Override // j8.n_2.a_2
    public void invoke(Object obj) {
        // Mode 1 expects a String extra. Any other mode expects an i1_2 extra.
        switch (this.mode) {
            case 1:
                ((v6.b_2) obj).r((v6.b_2.a_2) this.owner, (String) this.extra);
                return;
            default:
                ((v6.b_2) obj).A((v6.b_2.a_2) this.owner, (i1_2) this.extra);
                return;
        }
    }
}
