/*
 * One click listener class serves several screens: the int type chosen at construction picks how
 * target is cast and what the click does. Types 0 to 3 go to the photo adapter, the rating layout,
 * the rate dialog and an activity's back handling; every other value is treated as a document
 * details fragment. The target passed in must match its type, or the cast fails when the view is
 * clicked.
 */
package feedback2;

import android.view.View;

import com.aa.bd.view.RateLayout;
import com.lorvizo.business.cloud.ui.JaldaVioActivity;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import gallery.detail.DocumentDetailsFragment;
import ratedialog.RateDialog;
import ui.fragment.BaseViewModelFragment;

public final class OnClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public OnClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                PhotoAdapter target = (PhotoAdapter) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                target.listener.onAddClick();
                return;
            }
            case 1: {
                RateLayout target = (RateLayout) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // The star display is set to 0 before the click is reported, so onStarClicked runs
                // with the layout already at 0.
                target.updateStars(0);
                target.onStarClicked(0);
                return;
            }
            case 2: {
                RateDialog target = (RateDialog) this.target;
                int defaultIndex = RateDialog.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // Toggles between 1 and 0: a rating of 1 becomes 0, and any other value, e.g. 0 or
                // 4, becomes 1.
                if (target.rating == 1) target.setRating(0);
                else target.setRating(1);
                return;
            }
            case 3: {
                JaldaVioActivity target = (JaldaVioActivity) this.target;
                target.onBackPressed();
                return;
            }
            default: {
                // The fragment's viewModel is cast to FileDetailsViewModel before the hidden state
                // of its file loader is toggled.
                BaseViewModelFragment target = (DocumentDetailsFragment) this.target;
                int defaultValue = DocumentDetailsFragment.DEFAULT_VALUE;
                ((FileDetailsViewModel) target.viewModel).fileLoader.toggleHidden();
            }
        }
    }
}
