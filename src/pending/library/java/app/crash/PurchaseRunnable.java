// Library parts R8 merged into app.crash.PurchaseRunnable: reached only by library internals (Room query-interceptor transaction end).
// Moved here unchanged from src/pending/java/app/crash/PurchaseRunnable.java; this folder is not compiled, the real library is used.
package app.crash;

import android.app.Activity;
import app.detail.GalleryUtils;
import com.lorvizo.bases.router.provider.SettingProvider;
import gallery.detail.DetailsCallback;
import kn.ActionHolder;
import app.ads.callback.PremiumManager;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;

public final class PurchaseRunnable implements Runnable {
    public final int action;
    public final Object target;

    public PurchaseRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // action decides which type target is cast to. A target of another type throws
        // ClassCastException only when run() executes, not at construction.
        switch (this.action) {
            // Ends the transaction that TransactionRunnable action 0 begins on the same holder.
            // Both must run in order, on the same database.
            case 0:
                ((DatabaseHolder) this.target).database.execSQL("END TRANSACTION", Collections.emptyList());
                return;
        }
    }
}
