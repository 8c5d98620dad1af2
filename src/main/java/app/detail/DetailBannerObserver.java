/*
 * Shows or hides the bottom bar of the file details screen on a Boolean. True hides bottomRoot,
 * and also ivSelect when the file type is 1053. False shows ivSelect for that type and, only while
 * the file loader is not hidden, animates bottomContainer and shows bottomRoot.
 */
package app.detail;

import android.view.View;
import android.view.animation.Animation;

import androidx.lifecycle.Observer;

import com.lorvizo.gallery.databinding.GalleryActivityFileDetailsBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import java.util.Objects;

public final class DetailBannerObserver implements Observer {
    public final FileDetailsActivity activity;
    public final Animation animation;

    public DetailBannerObserver(FileDetailsActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public final void onChanged(Object obj) {
        FileDetailsActivity this$0 = activity;
        Animation animation = this.animation;
        Boolean adDisabled = (Boolean) obj;
        int i = FileDetailsActivity.NO_FLAG;
        Objects.requireNonNull(this$0);
        // obj must be a non-null Boolean, since unboxing null throws NullPointerException.
        if (adDisabled) {
            ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).bottomRoot.setVisibility(View.GONE);
            if (((FileDetailsViewModel) this$0.mViewModel).fileType == 1053) {
                ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).ivSelect.setVisibility(View.GONE);
            }
        } else {
            if (((FileDetailsViewModel) this$0.mViewModel).fileType == 1053) {
                ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).ivSelect.setVisibility(View.VISIBLE);
            }
            // While the loader reports hidden, a false value leaves bottomRoot as it was instead
            // of showing it.
            if (!((FileDetailsViewModel) this$0.mViewModel).fileLoader.isHidden()) {
                ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).bottomContainer.startAnimation(animation);
                ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).bottomRoot.setVisibility(View.VISIBLE);
            }
        }
    }
}
