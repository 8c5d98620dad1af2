package feedback2;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.widget.ImageView;

import j8.AppConfig;
import k8.DiskCache;
import u6.ModelLoader;
import v7.ResultModel;

/**
 * The type picks the action and the expected classes of target and extra. A mismatch throws
 * ClassCastException when the task runs.
 */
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
            case 0: {
                ImageView imageView = (ImageView) this.target;
                Drawable roundedDrawable = (Drawable) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "$imageView");
                // ThumbnailLoadTask posts this case through mainHandler, so the view is changed
                // only there.
                imageView.setImageDrawable(roundedDrawable);
                return;
            }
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
