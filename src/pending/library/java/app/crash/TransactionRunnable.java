// Library parts R8 merged into app.crash.TransactionRunnable: reached only by library internals (Room query-interceptor transaction begin, ExoPlayer and coroutines internals).
// Moved here unchanged from src/pending/java/app/crash/TransactionRunnable.java; this folder is not compiled, the real library is used.
package app.crash;

import app.detail.GalleryUtils;
import com.lorvizo.gallery.databinding.GalleryFragmentVideoDetailsBinding;
import gallery.detail.VideoDetailsFragment;
import gallery.player.VideoPlayerController;
import app.folder.dao.AppStyle;
import app.helper.MediaScanner;
import u6.Player;
import app.cloud3.MediaIndexer;
import java.util.List;
import ee.Switchable;
import u6.PlaybackEngine;
import y6.ResultCallback;
import java.util.Collections;

public final class TransactionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public TransactionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            // Exclusive transaction. Pair it with PurchaseRunnable action 0 on the same
            // DatabaseHolder, or the transaction stays open.
            case 0:
                ((DatabaseHolder) this.target).database.execSQL("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
                return;
            // The callback always receives null here.
            case 2:
                ((ResultCallback) this.target).onResult(null);
                return;
            case 3:
                Switchable switchable = (Switchable) this.target;
                Object marker = Switchable.MARKER;
                switchable.setActive(false);
                return;
        }
    }
}
