/*
 * Runnable that performs a deferred UI update on the thread it is posted to, chosen by type; type
 * 0 puts a drawable into an image view.
 */
package feedback2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;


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
        // Any type other than 0 does nothing when run.
        switch (type) {
            case 0: {
                ImageView imageView = (ImageView) this.target;
                Drawable roundedDrawable = (Drawable) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "$imageView");
                imageView.setImageDrawable(roundedDrawable);
                return;
            }
        }
    }
}
