/*
 * Dispatches an observed value by type. Type 0 forwards to a CloudLoginActivity handler with the
 * Function1 target. Type 1 removes the details activity's current item when a flag bit is set, and
 * type 2 sets the visibility of the image fragment's subsampling view. Any other type re-attaches
 * the recommended app list to the home view model.
 */
package app.observers;

import androidx.lifecycle.Observer;

import com.lorvizo.business.cloud.ui.CloudLoginActivity;
import com.lorvizo.gallery.databinding.GalleryFragmentImageDetailsBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.home.vm.GalleryHomeViewModel;

import gallery.detail.ImageDetailsFragment;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import recommend.RecommendAppDataHelper;
import recommend.RecommendAppController;

public final class FileDetailsObserver implements Observer {
    public final int type;
    public final Object target;

    public FileDetailsObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                CloudLoginActivity.invokeSecondEventLambda((Function1) target, obj);
                return;
            case 1:
                FileDetailsActivity this$0 = (FileDetailsActivity) target;
                Integer num = (Integer) obj;
                int i = FileDetailsActivity.NO_FLAG;
                Objects.requireNonNull(this$0);
                // Only bit 8 is tested: values 8 or 12 remove the item, while 4 or 0 do not.
                if ((num.intValue() & 8) != 0) {
                    this$0.removeCurrentItem();
                }
                return;
            case 2:
                ImageDetailsFragment this$02 = (ImageDetailsFragment) target;
                Integer state = (Integer) obj;
                int i2 = ImageDetailsFragment.defaultValue;
                ((GalleryFragmentImageDetailsBinding) this$02.mViewBinding).subsamplingView.setVisibility(state);
                return;
            default:
                RecommendAppController this$03 = (RecommendAppController) target;
                // The observed value is never read: any change re-attaches the shared
                // recommendApps list, and a null viewModel skips it.
                Integer type = (Integer) obj;
                GalleryHomeViewModel galleryHomeViewModel = this$03.viewModel;
                if (galleryHomeViewModel != null) {
                    RecommendAppDataHelper.Holder holder = RecommendAppDataHelper.Holder.INSTANCE;
                    galleryHomeViewModel.attachToLastItem((List) RecommendAppDataHelper.Holder.instance.recommendApps);
                }
                return;
        }
    }
}
