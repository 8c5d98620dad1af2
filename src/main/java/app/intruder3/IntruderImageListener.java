/*
 * Forwards image load errors from the subsampling view to the owning fragment, which then shows
 * its error view; ready and progress events are ignored.
 */
package app.intruder3;

import com.lorvizo.bases.widge.subscaleview.SubsamplingScaleImageView;

public class IntruderImageListener implements SubsamplingScaleImageView.OnImageEventListener {

    public final IntruderDetailsFragment owner;

    public IntruderImageListener(IntruderDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onImageLoadError(Exception e) {
        owner.showEmptyState();
    }

    @Override
    public void onProgress(int progress) {

    }
}
