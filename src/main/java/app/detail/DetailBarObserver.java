/*
 * Shows or hides the chrome of the file details screen on a Boolean. The top mask and toolbar
 * fade, and the bottom bar slides unless the file loader reports playback ready. Unless the
 * requested orientation is plain landscape, it then gets a WindowInsetsControllerCompat for the
 * root view and shows or hides the status bars to match. The four animations come from the
 * constructor, so the same instances are reused on every change.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;

import androidx.lifecycle.Observer;

import com.lorvizo.gallery.databinding.GalleryActivityFileDetailsBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import java.util.Objects;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class DetailBarObserver implements Observer {
    public final FileDetailsActivity activity;
    /**
     * The fade pair goes to the top mask and toolbar, and the slide pair goes to bottomContainer.
     */
    public final Animation fadeOutAnim;
    public final Animation slideOutAnim;
    public final Animation fadeInAnim;
    public final Animation slideInAnim;

    public DetailBarObserver(FileDetailsActivity activity, Animation fadeOutAnim, Animation slideOutAnim, Animation fadeInAnim, Animation slideInAnim) {
        this.activity = activity;
        this.fadeOutAnim = fadeOutAnim;
        this.slideOutAnim = slideOutAnim;
        this.fadeInAnim = fadeInAnim;
        this.slideInAnim = slideInAnim;
    }

    @Override
    public final void onChanged(Object obj) {
        FileDetailsActivity this$0 = activity;
        Animation fadeOutAnim = this.fadeOutAnim;
        Animation slideOutAnim = this.slideOutAnim;
        Animation fadeInAnim = this.fadeInAnim;
        Animation slideInAnim = this.slideInAnim;
        Boolean hidden = (Boolean) obj;
        int i = FileDetailsActivity.NO_FLAG;
        Objects.requireNonNull(this$0);
        // Each view's animation is started just before its visibility is changed.
        if (hidden) {
            ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).maskTop.startAnimation(fadeOutAnim);
            ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).maskTop.setVisibility(View.GONE);
            ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).toolbar.startAnimation(fadeOutAnim);
            ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).toolbar.setVisibility(View.GONE);
            // When playback is ready, neither branch touches the bottom bar, so its state stays as
            // it was.
            if (!((FileDetailsViewModel) this$0.mViewModel).fileLoader.isPlaybackReady()) {
                ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).bottomContainer.startAnimation(slideOutAnim);
                ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).bottomRoot.setVisibility(View.GONE);
            }
        } else {
            ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).maskTop.startAnimation(fadeInAnim);
            ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).maskTop.setVisibility(View.VISIBLE);
            ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).toolbar.startAnimation(fadeInAnim);
            ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).toolbar.setVisibility(View.VISIBLE);
            if (!((FileDetailsViewModel) this$0.mViewModel).fileLoader.isPlaybackReady()) {
                ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).bottomContainer.startAnimation(slideInAnim);
                ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).bottomRoot.setVisibility(View.VISIBLE);
            }
        }
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE value skips the status bar step; other
        // landscape constants, such as sensor landscape, still take this path.
        if (this$0.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            View view = ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).rootAlias;
            boolean show = !hidden;

            WindowInsetsControllerCompat controller;
            // Below API 30 the controller is built from the activity's window; from API 30 on it
            // comes from ViewCompat.
            if (Build.VERSION.SDK_INT < 30) {
                // Walk up the context chain to reach the hosting activity's window
                Context context = view.getContext();
                // A context that is not a ContextWrapper, or an Activity whose window is null,
                // ends the loop with a null controller.
                while (true) {
                    if (context instanceof ContextWrapper) {
                        if (!(context instanceof Activity)) {
                            context = ((ContextWrapper) context).getBaseContext();
                            continue;
                        }
                        Window window = ((Activity) context).getWindow();
                        if (window != null) {
                            controller = new WindowInsetsControllerCompat(window, view);
                            break;
                        }
                    }
                    controller = null;
                    break;
                }
            } else {
                controller = ViewCompat.getWindowInsetsController(view);
            }
            // A null controller skips the status bar change altogether, while the views above have
            // already been updated.
            if (controller != null) {
                controller.setSystemBarsBehavior(2);
                if (show) {
                    controller.show(WindowInsetsCompat.Type.statusBars());
                } else {
                    controller.hide(WindowInsetsCompat.Type.statusBars());
                }
            }
        }
    }
}
