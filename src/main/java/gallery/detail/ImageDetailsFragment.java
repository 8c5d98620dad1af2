package gallery.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvizo.bases.widge.subscaleview.SubsamplingScaleImageView;
import com.lorvizo.gallery.databinding.GalleryFragmentImageDetailsBinding;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import java.io.File;
import java.util.Locale;

import app.media.bean.ImageBean;
import ui.fragment.BaseViewModelFragment;

/**
 * One page of the file-details pager for a photo. The page gets its bean under
 * "imageBeanParams", like the video and document pages. GIFs play in the gesture view through
 * Glide; other pictures are decoded to screen size by the subsampling view. A tap shows or hides
 * the screen's bars; a picture that cannot be read shows the error icon. After a rotation of this
 * file ("rotateSuccess") the picture is loaded again.
 */
public class ImageDetailsFragment extends BaseViewModelFragment<GalleryFragmentImageDetailsBinding, FileDetailsViewModel> {

    /**
     * Read by FileDetailsObserver when it acts on an image page.
     */
    public static final int defaultValue = 0;

    public ImageBean mediaBean;

    /**
     * Shares the host activity's view model, like the video page.
     */
    @Override
    public <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        return new ViewModelProvider(mContext, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mediaBean = (ImageBean) getArguments().getSerializable("imageBeanParams");
        }
        View.OnClickListener tap = v -> viewModel.fileLoader.toggleHidden();
        mViewBinding.gesturesView.setOnClickListener(tap);
        mViewBinding.subsamplingView.setOnClickListener(tap);
        mViewBinding.ivError.setOnClickListener(tap);
        loadImage();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        LiveEventBus.get("rotateSuccess", ImageBean.class).observe(this, item -> {
            String path = getFilePath();
            if (item != null && item.imageBean != null && path != null && path.equals(item.imageBean.path)) {
                mediaBean = item;
                loadImage();
            }
        });
    }

    /**
     * The picture's path, or null when the page has no bean.
     */
    public final String getFilePath() {
        return mediaBean != null && mediaBean.imageBean != null ? mediaBean.imageBean.path : null;
    }

    public final void loadImage() {
        if (mViewBinding == null) {
            return;
        }
        String path = getFilePath();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            showError();
            return;
        }
        mViewBinding.ivError.setVisibility(View.GONE);
        if (path.toLowerCase(Locale.ROOT).endsWith(".gif")) {
            mViewBinding.subsamplingView.setVisibility(View.GONE);
            mViewBinding.gesturesView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(path)
                    .signature(new ObjectKey(path + mediaBean.imageBean.lastModified))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            showError();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(mViewBinding.gesturesView);
        } else {
            mViewBinding.gesturesView.setVisibility(View.GONE);
            mViewBinding.subsamplingView.setVisibility(View.VISIBLE);
            mViewBinding.subsamplingView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
                @Override
                public void onReady() {
                    if (mViewBinding != null) {
                        mViewBinding.ivError.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onImageLoadError(Exception e) {
                    showError();
                }

                @Override
                public void onProgress(int progress) {
                }
            });
            mViewBinding.subsamplingView.setImage(path);
        }
    }

    public final void showError() {
        if (mViewBinding == null) {
            return;
        }
        mViewBinding.gesturesView.setVisibility(View.GONE);
        mViewBinding.subsamplingView.setVisibility(View.GONE);
        mViewBinding.ivError.setVisibility(View.VISIBLE);
    }
}
