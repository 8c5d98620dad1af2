/*
 * Routes LiveData updates by kind. Kind 0 tells the permission helper the storage permission was
 * granted. Any other kind ignores the emitted Integer, clears the shared playlist and finishes the
 * file-details activity.
 */
package detail.support;

import androidx.lifecycle.Observer;

import com.lorvizo.bases.global.helper.CheckStoragePermissionHelper;
import com.lorvizo.gallery.details.FileDetailsActivity;

import gallery.player.PlaylistManager;

public final class TaggedObserver implements Observer {
    // Selects which of the callbacks below this observer runs
    public final int kind;
    public final Object target;

    public TaggedObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ((CheckStoragePermissionHelper) target).onStoragePermissionGranted();
                break;
            default:
                FileDetailsActivity activity = (FileDetailsActivity) target;
                Integer type = (Integer) value;
                // The shared playlist is emptied before finishing, so no items from this screen
                // remain in it.
                PlaylistManager.instance.clear();
                activity.finish();
                break;
        }
    }
}
