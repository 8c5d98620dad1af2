/*
 * Shows one intruder photo, whose path arrives as the "intruder_bean_params" parcelable argument,
 * in a zoomable subsampling view. The error view replaces it when the argument or path is missing,
 * when IntruderImageListener reports a load error, or when the file is gone at resume.
 */
package app.intruder3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvizo.bases.widge.subscaleview.SubsamplingScaleImageView;
import com.lorvizo.lock.databinding.LockFragmentIntruderDetailsBinding;

import java.io.File;

import app.assets.DiagnosticsHelper;

import app.storage2.IntruderInfo;

import ui.fragment.BaseFragment;

public class IntruderDetailsFragment extends BaseFragment<LockFragmentIntruderDetailsBinding> {
    public IntruderInfo intruderBean;
    /**
     * Checked by onResume and set back to true there, so a false value skips the file check for
     * one resume only.
     */
    public boolean shouldRefresh = true;

    public final void showEmptyState() {
        mViewBinding.intruderDetailError.setVisibility(View.VISIBLE);
        mViewBinding.subsamplingView.setVisibility(View.GONE);
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        if (getArguments() == null) {
            showEmptyState();
            return;
        }
        intruderBean = getArguments().getParcelable("intruder_bean_params");
        if (intruderBean == null || TextUtils.isEmpty(intruderBean.filePath)) {
            showEmptyState();
            return;
        }
        mViewBinding.subsamplingView.setVisibility(View.VISIBLE);
        mViewBinding.subsamplingView.setOnImageEventListener(new IntruderImageListener(this));
        mViewBinding.subsamplingView.setImage(intruderBean.filePath);
    }

    @Override
    public void onDestroyView() {
        // Listeners are cleared so the view no longer refers to this fragment through
        // IntruderImageListener after its view is destroyed.
        SubsamplingScaleImageView imageView = mViewBinding.subsamplingView;
        imageView.recycle();
        imageView.onImageEventListener = null;
        imageView.setOnClickListener(null);
        imageView.setOnLongClickListener(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches a file deleted while the fragment was in the background; skipped when the error
        // view already shows, when there is no bean, or when DiagnosticsHelper.isDebugMode() is
        // true.
        if (
            shouldRefresh &&
            intruderBean != null &&
            mViewBinding.intruderDetailError.getVisibility() != View.VISIBLE &&
            !DiagnosticsHelper.isDebugMode() &&
            !new File(intruderBean.filePath).exists()
        ) {
            showEmptyState();
        }
        shouldRefresh = true;
    }

}
