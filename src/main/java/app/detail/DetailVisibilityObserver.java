/*
 * Observes a Boolean for one of two screens chosen by type. Type 0 treats target as the file
 * details activity. On false it hides the popup fragment if there is one, hides the slide
 * container and tells the file loader the slide is no longer showing; true does nothing. Any other
 * type treats target as a video details fragment and, only once playback is ready, animates its
 * controller bar in or out and toggles the start icon with it.
 */
package app.detail;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.lorvizo.gallery.databinding.GalleryActivityFileDetailsBinding;
import com.lorvizo.gallery.databinding.GalleryFragmentVideoDetailsBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import gallery.detail.VideoDetailsFragment;

import java.util.Objects;

public final class DetailVisibilityObserver implements Observer {
    /**
     * 0 selects the activity branch and any other value the fragment branch; target must match
     * that branch's cast.
     */
    public final int type;
    public final Object target;

    public DetailVisibilityObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                FileDetailsActivity this$0 = (FileDetailsActivity) target;
                Boolean locked = (Boolean) obj;
                int i = FileDetailsActivity.NO_FLAG;
                Objects.requireNonNull(this$0);
                if (!locked) {
                    // The popup fragment is hidden in a committed transaction, not removed; a null
                    // popupHelper skips this, but the slide state is still reset.
                    if (this$0.popupHelper != null) {
                        FragmentManager fm = this$0.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                        transaction.hide(this$0.popupHelper);
                        transaction.commit();
                    }
                    ((GalleryActivityFileDetailsBinding) this$0.mViewBinding).containerSlide.setVisibility(View.GONE);
                    ((FileDetailsViewModel) this$0.mViewModel).fileLoader.setSlideShowing(false);
                }
                return;
            default:
                VideoDetailsFragment this$1 = (VideoDetailsFragment) target;
                Boolean locked1 = (Boolean) obj;
                int i1 = VideoDetailsFragment.DEFAULT_OFFSET;
                // Before playback is ready, changes are ignored and the controller keeps its
                // current visibility.
                if (((FileDetailsViewModel) this$1.viewModel).fileLoader.isPlaybackReady()) {
                    if (locked1) {
                        ((GalleryFragmentVideoDetailsBinding) this$1.mViewBinding).llController.startAnimation(this$1.hideAnimation);
                        ((GalleryFragmentVideoDetailsBinding) this$1.mViewBinding).ivStart.setVisibility(View.GONE);
                        ((GalleryFragmentVideoDetailsBinding) this$1.mViewBinding).llController.setVisibility(View.GONE);
                    } else {
                        ((GalleryFragmentVideoDetailsBinding) this$1.mViewBinding).llController.startAnimation(this$1.showAnimation);
                        ((GalleryFragmentVideoDetailsBinding) this$1.mViewBinding).ivStart.setVisibility(View.VISIBLE);
                        ((GalleryFragmentVideoDetailsBinding) this$1.mViewBinding).llController.setVisibility(View.VISIBLE);
                    }
                }
                return;
        }
    }
}
