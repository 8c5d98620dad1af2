package gallery.detail;

import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.lorvizo.gallery.databinding.GalleryFragmentSlideshowBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.dialog2.DialogTask;
import app.media.bean.ImageBean;
import app.preview.ImagePagerAdapter;
import ui.fragment.BaseFragment;

/**
 * The slideshow over the file-details pager (container_slide). PlaybackObserver creates it with
 * the pictures, the start index and the interval in seconds, and reuses it for a new run. Each
 * picture stays for the interval; then DialogTask (any type but 0 and 1) runs the animator that
 * drags the pager on by one page in 1500 ms (SlideshowAnimatorUpdateListener), and
 * SlideshowAnimatorListener ends the drag and queues the next step. A picture that fails to load
 * is left at once. The run stops after the last picture, on the close view, or on back.
 */
public class SlideshowFragment extends BaseFragment<GalleryFragmentSlideshowBinding> implements ImagePagerAdapter.PageSelectListener {

    public List<ImageBean> images;
    public int startPosition;
    public int currentPosition;
    public int intervalSeconds;
    /**
     * The animator's position in pixels: 0..maxProgress, the pager's width.
     */
    public int progress;
    public int maxProgress;
    public ValueAnimator animator;
    /**
     * Pages whose picture failed to load (ImagePagerAdapter adds them).
     */
    public final Set<Integer> loadFailedPositions = new HashSet<>();
    public ImagePagerAdapter adapter;
    /**
     * Moves the pager on by one page (the animator).
     */
    public final Runnable slideRunnable = new DialogTask(this, 2);
    /**
     * Ends the run after the last picture.
     */
    private final Runnable stopRunnable = this::stopSlideshow;
    /**
     * Shows the current picture (a new list is loaded into the pager first) and queues the next
     * slide after the interval.
     */
    public final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (mViewBinding == null || images == null || images.isEmpty()) {
                return;
            }
            if (adapter == null || !adapter.items.equals(images)) {
                loadFailedPositions.clear();
                adapter = new ImagePagerAdapter(images, SlideshowFragment.this);
                mViewBinding.vpSlide.setAdapter(adapter);
            }
            // -1 (the details page is not in the list) starts at the first picture.
            if (currentPosition < 0 || currentPosition >= images.size()) {
                currentPosition = 0;
            }
            if (mViewBinding.vpSlide.getCurrentItem() != currentPosition) {
                mViewBinding.vpSlide.setCurrentItem(currentPosition, false);
            }
            scheduleNext(intervalSeconds * 1000L);
        }
    };

    public SlideshowFragment() {
        images = new ArrayList<>();
    }

    public SlideshowFragment(List<ImageBean> images, int startPosition, int intervalSeconds) {
        this.images = images;
        this.startPosition = startPosition;
        this.currentPosition = startPosition;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        mViewBinding.viewClose.setOnClickListener(v -> stopSlideshow());
        mViewBinding.vpSlide.post(autoPlayRunnable);
    }

    /**
     * Queues the next slide after delayMillis, or ends the run after the last picture.
     */
    public void scheduleNext(long delayMillis) {
        mViewBinding.vpSlide.removeCallbacks(slideRunnable);
        mViewBinding.vpSlide.removeCallbacks(stopRunnable);
        if (currentPosition >= images.size() - 1) {
            mViewBinding.vpSlide.postDelayed(stopRunnable, delayMillis);
            return;
        }
        maxProgress = mViewBinding.vpSlide.getWidth();
        mViewBinding.vpSlide.postDelayed(slideRunnable, delayMillis);
    }

    /**
     * The picture on screen could not be read: go on to the next one now.
     */
    public void onCurrentLoadFailed() {
        if (mViewBinding == null || (animator != null && animator.isRunning())) {
            return;
        }
        scheduleNext(0);
    }

    /**
     * Called by SlideshowAnimatorListener when a slide has ended.
     */
    public void onSlideEnd() {
        if (mViewBinding == null) {
            return;
        }
        currentPosition = mViewBinding.vpSlide.getCurrentItem();
        if (loadFailedPositions.contains(currentPosition)) {
            scheduleNext(0);
        } else {
            scheduleNext(intervalSeconds * 1000L);
        }
    }

    /**
     * Ends the run: the details pager moves to the picture shown last, and the slideshow is hidden.
     */
    public void stopSlideshow() {
        if (mViewBinding != null) {
            mViewBinding.vpSlide.removeCallbacks(slideRunnable);
            mViewBinding.vpSlide.removeCallbacks(stopRunnable);
            mViewBinding.vpSlide.removeCallbacks(autoPlayRunnable);
        }
        if (animator != null) {
            animator.cancel();
        }
        if (!(mContext instanceof FileDetailsActivity)) {
            return;
        }
        FileDetailsActivity activity = (FileDetailsActivity) mContext;
        if (currentPosition >= 0 && currentPosition < images.size()) {
            int index = activity.items.indexOf(images.get(currentPosition));
            if (index >= 0) {
                activity.mViewModel.sortOrder = index;
                activity.mViewBinding.vpDetails.setCurrentItem(index, false);
            }
        }
        if (isAdded()) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.hide(this);
            transaction.commit();
        }
        activity.mViewBinding.containerSlide.setVisibility(android.view.View.GONE);
        activity.mViewModel.fileLoader.setSlideShowing(false);
    }

    @Override
    public void onDestroyView() {
        if (mViewBinding != null) {
            mViewBinding.vpSlide.removeCallbacks(slideRunnable);
            mViewBinding.vpSlide.removeCallbacks(stopRunnable);
            mViewBinding.vpSlide.removeCallbacks(autoPlayRunnable);
        }
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroyView();
    }
}
