// Library parts R8 merged into app.crash.DetailsRunnable: reached only by library internals (Room query-interceptor logging and the Firebase components runtime executor).
// Moved here unchanged from src/pending/java/app/crash/DetailsRunnable.java; this folder is not compiled, the real library is used.
package app.crash;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;
import t0.ListUpdate;
import kotlin.jvm.internal.Intrinsics;
import feedback2.PhotoAdapter;
import java.math.BigDecimal;
import java.util.Objects;
import runtime.RuntimeListener;
import runtime.RuntimeScheduler;
import sqlite.SupportSQLiteQuery;

public final class DetailsRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DetailsRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }
    @Override // java.lang.Runnable
    public final void run() {
        // Action 0 runs SQL, 1 sets a stroke background, 2 submits to an executor, and any other
        // value reads video size.
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                } else {
                    RuntimeScheduler runtimeScheduler = (RuntimeScheduler) this.target;
                    // Wraps the task in CallbackRunnable action 4, so a failure reaches the
                    // listener's onError before being rethrown on the executor thread.
                    runtimeScheduler.executor.execute(new CallbackRunnable((Runnable) this.argument, (RuntimeListener) this.extra, 4));
                }
            }
        } else {
            ((DatabaseHolder) this.target).database.execSQL(((SupportSQLiteQuery) this.argument).getSql(), ((ListHolder) this.extra).items);
        }
    }
}
