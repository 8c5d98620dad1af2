// Library parts R8 merged into feedback2.PostRunnable: reached only by library internals (ExoPlayer DRM/offline callbacks and cache eviction).
// Moved here unchanged from src/pending/java/feedback2/PostRunnable.java; this folder is not compiled, the real library is used.
package feedback2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.util.Pair;
import j8.AppConfig;
import k8.DiskCache;
import u6.ModelLoader;
import v7.ResultModel;

public final class PostRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object extra;

    public PostRunnable(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1: {
                ModelLoader.LoadCallback callback = (ModelLoader.LoadCallback) this.target;
                Pair result = (Pair) this.extra;
                // extra must be a Pair of Integer and ResultModel.State.
                callback.owner.presenter.onResult((Integer) result.first, (ResultModel.State) result.second);
                return;
            }
            // Any type other than 0 or 1 removes the given path from the disk cache.
            default: {
                DiskCache.Listener listener = (DiskCache.Listener) this.target;
                String filePath = (String) this.extra;
                DiskCache owner = listener.owner;
                int version = AppConfig.VERSION;
                owner.remove(filePath);
            }
        }
    }
}
