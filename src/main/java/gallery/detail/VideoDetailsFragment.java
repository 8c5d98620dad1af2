/*
 * Runs the detail screen for a single video. It reads an ImageBean from the arguments, builds a
 * VideoPlayerController on the binding's surface, shows a Glide preview, and routes clicks and
 * seek-bar events to the player and to the view model's fileLoader. toggleControls is the central
 * play path. The start button reaches it directly, or, when pendingPlay is set, only after a
 * full-screen ad closes through PlaybackEventListener. onResume starts a one-time details load,
 * restores the repeat preference and attaches four LiveData observers. onPause detaches those
 * observers and calls hideControls, which releases the player. The controller bar's size and
 * padding follow the system-bar insets and the current orientation.
 */
package gallery.detail;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import veldaren.calculatorvault.photovault.hider.R;

import app.ads3.AdManager;
import app.crash.DetailsRunnable;
import app.detail.DetailVisibilityObserver;
import app.gallery.ops.FileDisplayUtils;
import app.helper.AppHelper;
import app.media.bean.ImageBean;
import app.observers.CloudObserver;
import app.recents.BarHeightUtils;
import detail.support.DispatchObserver;
import detail.support.PlaybackObserver;
import gallery.player.ControlsVisibilityManager;
import gallery.player.VideoPlayerController;
import hider.toast.ToastUtils;
import ui.fragment.BaseViewModelFragment;

import com.bumptech.glide.Glide;
import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.databinding.GalleryFragmentVideoDetailsBinding;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import res.ResourceUtils;



import java.util.HashSet;

import kotlin.Pair;

import com.google.android.exoplayer2.ExoPlayer;

@SuppressLint("SourceLockedOrientationActivity")
public class VideoDetailsFragment extends BaseViewModelFragment<GalleryFragmentVideoDetailsBinding, FileDetailsViewModel> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, VideoPlayerController.PlaybackListener {

    public static final int DEFAULT_OFFSET = 0;

    /**
     * Created in initCreate only after the arguments yield a usable path; otherwise it stays null,
     * which is why click, seek and lifecycle handlers check it first.
     */
    public VideoPlayerController videoPlayer;

    /**
     * Whether the seek bar is being dragged
     */
    public boolean seeking = false;

    /**
     * The pending seek target
     */
    public int seekProgress;

    /**
     * Whether a full-screen ad is shown before the first playback
     */
    public boolean pendingPlay = false;

    /**
     * Loaded in initCreate from the bottom enter and exit animation resources.
     */
    public Animation showAnimation, hideAnimation;

    /**
     * Whether the details loading was already started
     */
    public boolean detailsLoaded = false;

    /**
     * Deserialized from the "imageBeanParams" argument. Its nested imageBean supplies the path,
     * and its createdTime feeds the total-time label.
     */
    public ImageBean mediaBean;

    /**
     * Resolves view models through a NewInstanceFactory scoped to the host activity mContext, so
     * the instance for each class lives in that activity's store.
     */
    @Override
    public <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        return new ViewModelProvider(mContext, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }

    /**
     * Two paths. When playback is ready, it flips between two states through bit 1 of
     * fileLoader.flags and controlsLocked. Otherwise it performs the first start: it enables
     * gestures, locks the controls, reveals the gesture frame and controller bar, and hides the
     * preview image after 500 ms.
     */
    public final void toggleControls() {
        if (viewModel.fileLoader.isPlaybackReady()) {
            ControlsVisibilityManager fileLoader = viewModel.fileLoader;
            // While playing, this clears bit 1, unlocks the controls and schedules auto-hide. When
            // not playing, it sets bit 1, locks the controls and toggles the hidden state.
            if (fileLoader.isPlaying()) {
                fileLoader.flags &= ~1;
                fileLoader.controlsLocked.setValue(Boolean.FALSE);
                fileLoader.scheduleAutoHide();
            } else {
                fileLoader.flags |= 1;
                fileLoader.controlsLocked.setValue(Boolean.TRUE);
                fileLoader.toggleHidden();
            }
        } else {
            ControlsVisibilityManager fileLoader = viewModel.fileLoader;
            if (!fileLoader.isPlaybackReady()) {
                fileLoader.flags |= 2;
                fileLoader.gestureEnabled.setValue(Boolean.TRUE);
                fileLoader.flags |= 1;
                fileLoader.controlsLocked.setValue(Boolean.TRUE);
                fileLoader.updateControls(false);
                fileLoader.toggleHidden();
            }

            mViewBinding.gesturesFrame.setVisibility(View.VISIBLE);
            mViewBinding.llController.setVisibility(View.VISIBLE);

            // The runnable is stored as the preview's tag so hideControls can cancel it. Without
            // that, a hide within the 500 ms delay would be followed by the preview vanishing
            // while the play screen is shown again.
            final Runnable previewRunnable = () -> mViewBinding.ivPreview.setVisibility(View.GONE);
            mViewBinding.ivPreview.postDelayed(previewRunnable, 500L);
            mViewBinding.ivPreview.setTag(previewRunnable);
        }
    }

    /**
     * Grows the controller bar by the bottom system-bar inset, adding it to both the layout height
     * and the bottom padding. The padding check makes repeat calls harmless. For example, an inset
     * of 48 raises the padding from 0 to 48 once; a second call sees 48 >= 48 and returns. With no
     * inset, nothing changes.
     */
    public final void adjustBottomPadding() {
        int bottomInset = BarHeightUtils.getBottomInset(mContext);
        if (bottomInset > 0) {
            if (mViewBinding.llController.getPaddingBottom() >= bottomInset) { // Already adjusted
                return;
            }

            ViewGroup.LayoutParams lp = mViewBinding.llController.getLayoutParams();
            lp.height += bottomInset;
            mViewBinding.llController.setLayoutParams(lp);

            mViewBinding.llController.setPadding(mViewBinding.llController.getPaddingLeft(), mViewBinding.llController.getPaddingTop(), mViewBinding.llController.getPaddingRight(), mViewBinding.llController.getPaddingBottom() + bottomInset);
        }
    }

    /**
     * Returns null for a missing bean, a missing inner bean or an empty path, so callers treat all
     * three as no file.
     */
    public final String getFilePath() {
        if (mediaBean == null || mediaBean.imageBean == null || TextUtils.isEmpty(mediaBean.imageBean.path)) {
            return null;
        }
        return mediaBean.imageBean.path;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        if (getArguments() == null) {
            showError();
            return;
        }

        mediaBean = (ImageBean) getArguments().getSerializable("imageBeanParams");

        if (getFilePath() == null) {
            showError();
            return;
        }

        // Cleared so that the next onResume starts the details load.
        detailsLoaded = false;

        videoPlayer = new VideoPlayerController(mContext, mediaBean, mViewBinding.videoSurface, this);

        // Glide loads a frame from the video path into the preview image, which stays visible
        // until the first start hides it.
        Glide.with(this).load(getFilePath()).into(mViewBinding.ivPreview);

        mViewBinding.tvCurrent.setText(FileDisplayUtils.formatDuration(0L));
        // The total-time label is filled from createdTime, formatted as a duration.
        mViewBinding.tvTotal.setText(FileDisplayUtils.formatDuration(mediaBean.imageBean.createdTime));
        mViewBinding.seekBar.setProgress(0);

        showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.gallery_anim_bottom_enter);
        hideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.gallery_anim_bottom_outer);

        // Outside media mode, the bar is padded at once. In media mode, padding waits until
        // fileLoader.progress reports 1, and only video or audio defers the first play behind an
        // ad.
        if (!viewModel.isMediaMode()) {
            adjustBottomPadding();
        } else {
            if (viewModel.isVideoOrAudioMode()) {
                // Show a full-screen ad before the first playback
                pendingPlay = true;
            }
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mViewBinding.ivStart.setOnClickListener(this);
        mViewBinding.ivLoop.setOnClickListener(this);
        mViewBinding.ivOrientation.setOnClickListener(this);
        mViewBinding.gesturesFrame.setOnClickListener(this);
        mViewBinding.ivPreview.setOnClickListener(this);
        mViewBinding.ivError.setOnClickListener(this);
        mViewBinding.seekBar.setOnSeekBarChangeListener(this);

        // The emitted value is unboxed as an int, and only the value 1 triggers the bottom
        // padding.
        viewModel.fileLoader.progress.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object progress) {
                if ((int) progress == 1) {
                    adjustBottomPadding();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.iv_start) {
            // The first start tap with pendingPlay set shows a full-screen ad instead of playing,
            // and PlaybackEventListener calls toggleControls when the ad closes. pendingPlay is
            // cleared on either path, so later taps go straight to toggleControls.
            if (pendingPlay) {

                // Posted to the root view so the ad request runs in a later message, after this
                // click handler returns.
                mViewBinding.rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.Holder.INSTANCE.showFullAd(mContext, 14, false, new PlaybackEventListener(VideoDetailsFragment.this));
                    }
                });

            } else {
                toggleControls();
            }
            pendingPlay = false;
        } else if (id == R.id.iv_loop) {
            if (videoPlayer == null) return;
            ExoPlayer player = videoPlayer.player;
            // Repeat is judged from the live ExoPlayer's repeat mode, where a non-zero value means
            // some repeat is active. With no player, repeat counts as off, so the tap turns it on.
            boolean repeat = false;
            if (player != null) {
                repeat = player.getRepeatMode() != 0;
            }
            if (repeat) {
                videoPlayer.setRepeat(false);
                mViewBinding.ivLoop.setImageResource(R.drawable.gallery_ic_loop_disable);
                // The toast formats one string resource with another as its argument; the argument
                // is uppercased when repeat is turned off.
                ToastUtils.showToast(getString(2131755437, getString(2131755583).toUpperCase()));
            } else {
                videoPlayer.setRepeat(true);
                mViewBinding.ivLoop.setImageResource(R.drawable.gallery_ic_loop_enable);
                ToastUtils.showToast(getString(2131755437, getString(2131755591)));
            }
        } else if (id == R.id.iv_orientation) {
            // Requests the orientation opposite to the current configuration.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (id == R.id.gestures_frame || id == R.id.iv_preview || id == R.id.iv_error) {
            viewModel.fileLoader.toggleHidden();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The gesture controller is reset after the next layout pass, once the frame has its new
        // size. The listener removes itself, so it fires once per configuration change.
        mViewBinding.gesturesFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewBinding.gesturesFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mViewBinding.gesturesFrame.getController().resetState();
            }
        });

        // Landscape uses the 80dp dimension as the bar height, 11dp plus the side inset as padding
        // on both sides, and no bottom padding.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mViewBinding.ivOrientation.setImageResource(R.drawable.gallery_ic_to_portrait);
            ViewGroup.LayoutParams lp = mViewBinding.llController.getLayoutParams();
            lp.height = ResourceUtils.getDimension(R.dimen.dp_80);
            mViewBinding.llController.setLayoutParams(lp);
            int rightInset = BarHeightUtils.getSideInset(mContext);
            int paddingRight = getResources().getDimensionPixelSize(R.dimen.dp_11) + rightInset;
            mViewBinding.llController.setPadding(paddingRight, mViewBinding.llController.getPaddingTop(), paddingRight, 0);
        } else {
            mViewBinding.ivOrientation.setImageResource(R.drawable.gallery_ic_to_landscape);
            // Portrait adds the bottom inset to the height and bottom padding when an inset
            // exists. The later setPadding call resets only the horizontal padding to 11dp and
            // keeps the bottom padding just set.
            int bottomInset = BarHeightUtils.getBottomInset(mContext);
            if (bottomInset > 0) {
                // adjust height
                ViewGroup.LayoutParams lp = mViewBinding.llController.getLayoutParams();
                lp.height = ResourceUtils.getDimension(R.dimen.dp_80) + bottomInset;
                mViewBinding.llController.setLayoutParams(lp);

                mViewBinding.llController.setPadding(mViewBinding.llController.getPaddingLeft(), mViewBinding.llController.getPaddingTop(), mViewBinding.llController.getPaddingRight(), bottomInset);
            }
            int paddingRight = getResources().getDimensionPixelSize(R.dimen.dp_11);
            mViewBinding.llController.setPadding(paddingRight, mViewBinding.llController.getPaddingTop(), paddingRight, mViewBinding.llController.getPaddingBottom());
        }

        // Refits the video to the new layout using the dimensions the controller stored.
        if (videoPlayer != null) {
            videoPlayer.adjustVideoSize(videoPlayer.videoWidth, videoPlayer.videoHeight);
        }
    }

    @Override
    public void onDestroy() {
        if (videoPlayer != null) {
            ExoPlayer player = videoPlayer.player;
            if (player != null) {
                // Release the player and everything it holds
                player.release();
            }
            Handler handler = videoPlayer.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        super.onDestroy();
    }

    /**
     * The video played to its end: playback counts as stopped (the player is kept, at its end),
     * the button offers play again and the screen may turn off.
     */
    public final void onPlayEnd() {
        // Clears the same bit 1 of fileLoader.flags that toggleControls clears on its playing
        // branch. The context and binding are checked because either may be null here.
        viewModel.fileLoader.flags &= ~1;
        if (mContext != null) {
            mContext.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (mViewBinding != null) {
            mViewBinding.ivStart.setImageResource(R.drawable.gallery_ic_video_play);
        }
    }

    /**
     * Does nothing if the host activity is finishing or destroyed. Otherwise it shows a toast,
     * resets the screen through hideControls (which copes with a null player when called from
     * initCreate) and cancels auto-hide, so the error icon is not hidden by a pending timer.
     */
    public final void showError() {
        if (mContext != null && (mContext.isFinishing() || mContext.isDestroyed())) {
            return;
        }

        ToastUtils.showColoredToast(ResourceUtils.getString(2131755409), ResourceUtils.getColor(R.color.cff0f9a));
        hideControls();

        // Show error icon
        viewModel.fileLoader.cancelAutoHide();
        mViewBinding.ivError.setVisibility(View.VISIBLE);
        // The error drawable is loaded at the fixed 110 and 116 dp dimensions.
        Glide.with(mContext).load(R.drawable.gallery_ic_error_details_video).override(ResourceUtils.getDimension(R.dimen.dp_110), ResourceUtils.getDimension(R.dimen.dp_116)).into(mViewBinding.ivError);
    }

    /**
     * Returns the screen to its pre-play state. It hides the controller, releases the player,
     * shows the play icon and preview, makes the gesture frame invisible, cancels the pending
     * preview hide and puts landscape back to portrait. In this class the gesture frame becomes
     * VISIBLE only on toggleControls' first-start path. Repeat calls from onPause or showError
     * therefore return early until playback has started again.
     */
    public final void hideControls() {
        if (mViewBinding == null || mContext == null) {
            return;
        }

        if (mViewBinding.gesturesFrame.getVisibility() != View.VISIBLE) {
            // Already hidden
            return;
        }

        mViewBinding.llController.setVisibility(View.GONE);

        if (videoPlayer != null) {
            videoPlayer.release();
        }

        mViewBinding.ivStart.setVisibility(View.VISIBLE);
        mViewBinding.ivStart.setImageResource(R.drawable.gallery_ic_video_play);

        mViewBinding.ivPreview.setVisibility(View.VISIBLE);
        mViewBinding.gesturesFrame.setVisibility(View.INVISIBLE);
        Object tag = mViewBinding.ivPreview.getTag();
        if (tag instanceof Runnable) {
            mViewBinding.ivPreview.removeCallbacks((Runnable) tag);
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            seekProgress = progress;
        }
        mViewBinding.tvCurrent.setText(FileDisplayUtils.formatDuration(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        viewModel.fileLoader.scheduleAutoHide();
        seekProgress = seekBar.getProgress();
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (videoPlayer == null) return;
        int progress = seekProgress;
        ExoPlayer player = videoPlayer.player;
        if (player != null) {
            player.seekTo(progress);
        }

        viewModel.fileLoader.toggleHidden();

        seeking = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer == null) return;
        if (!detailsLoaded) {
            detailsLoaded = true;
            // Load the file details once
            BaseLifeCycleViewModel model = viewModel;
            String path = getFilePath();
            SmartAsyncTask task = model.asyncTask;
            if (task != null) {
                task.execute(new DetailsRunnable(model, mContext, path, 3));
            }
        }
        // Repeat state comes from the stored preference, defaulting to false, and the loop icon is
        // synced to it.
        boolean repeat = AppHelper.getBoolean("gallery_video_repeat", Boolean.FALSE);
        videoPlayer.setRepeat(repeat);
        if (repeat) mViewBinding.ivLoop.setImageResource(R.drawable.gallery_ic_loop_enable);
        else mViewBinding.ivLoop.setImageResource(R.drawable.gallery_ic_loop_disable);

        viewModel.pathSizeLiveData.observe(this, sizeObserver);
        viewModel.fileLoader.controlsShown.observe(this, playStateObserver);
        viewModel.fileLoader.controlsLocked.observe(this, loadingObserver);
        viewModel.fileLoader.gestureEnabled.observe(this, errorObserver);


    }

    @Override
    public void onPause() {
        super.onPause();
        hideControls();
        viewModel.fileLoader.cancelAutoHide();
        viewModel.pathSizeLiveData.removeObservers(this);
        viewModel.fileLoader.controlsShown.removeObservers(this);
        viewModel.fileLoader.controlsLocked.removeObservers(this);
        viewModel.fileLoader.gestureEnabled.removeObservers(this);
    }

    /**
     * The four observers are built at field initialization, before initCreate, and each wraps this
     * fragment with a mode number. They are registered in onResume and removed in onPause.
     */
    public Observer<Pair<String, Point>> sizeObserver = new CloudObserver(this, 1);

    public Observer<Boolean> playStateObserver = new DetailVisibilityObserver(this, 1);

    public Observer<Boolean> loadingObserver = new PlaybackObserver(this, 2);

    public Observer<Boolean> errorObserver = new DispatchObserver(this, 2);

}
