/*
 * Routes LiveData updates to one of three targets, chosen by kind. Kind 0 tells the permission
 * helper's listener the state changed successfully. Kind 1 moves the file-details pager to the
 * emitted bean's position and toggles the open-with action. Any other kind hides a video
 * fragment's controls when the value is false. Each branch casts target to a different type, so
 * kind and target must be paired correctly when constructing.
 */
package detail.support;

import androidx.lifecycle.Observer;

import app.media.bean.ImageBean;

import com.lorvizo.bases.global.helper.CheckStoragePermissionHelper;
import com.lorvizo.gallery.databinding.GalleryActivityFileDetailsBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;

import gallery.detail.VideoDetailsFragment;

public final class DispatchObserver implements Observer {
    // Selects which of the callbacks below this observer runs
    public final int kind;
    public final Object target;

    public DispatchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                final CheckStoragePermissionHelper helper = (CheckStoragePermissionHelper) target;
                final StateListener listener = helper.permissionListener;
                if (listener != null)
                    listener.onStateChanged(true, helper.source);
                break;
            case 1:
                final FileDetailsActivity activity = (FileDetailsActivity) target;
                final ImageBean bean = (ImageBean) value;
                final int position = bean.position;
                // Positions past the end of the item list are ignored; for example, position 5
                // with 5 items does nothing.
                if (activity.items.size() > position) {
                    ((GalleryActivityFileDetailsBinding) activity.mViewBinding).vpDetails.setCurrentItem(position, false);
                    // Types 1, 32 and 64 hide open-with and every other type shows it. An
                    // exception here, such as a null nested bean, is swallowed after the page has
                    // already moved.
                    try {
                        final int type = bean.imageBean.type;
                        if (type == 1)
                            activity.setOpenWithVisible(false);
                        else if (type != 64 && type != 32)
                            activity.setOpenWithVisible(true);
                        else
                            activity.setOpenWithVisible(false);
                    }
                    catch (Exception ignored) {}
                }
                break;
            default:
                final VideoDetailsFragment fragment = (VideoDetailsFragment) target;
                final Boolean ready = (Boolean) value;
                if (!ready)
                    fragment.hideControls();
                break;
        }
    }
}
