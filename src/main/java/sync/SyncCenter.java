package sync;

import java.util.Map;

import com.lorvizo.bases.router.provider.CloudProvider;

import app.registry.ServiceRegistry;
import d5.Diagnostics;

/**
 * What a vault move tells the rest of the app while it runs (MoveToViewModel): the media
 * operations' log is on while the move works (MediaFolderCache.disable turns it off at the end),
 * and the moved files are reported to the cloud backup so that its queued uploads follow them.
 */
public final class SyncCenter {
    public static final SyncCenter instance = new SyncCenter();

    public final Tracker tracker = new Tracker();

    public static final class Tracker {

        /** Turns the media operations' log on (true) or off, as PrivateViewModel does for deletes. */
        public void setBusy(boolean busy) {
            Diagnostics.holder.logger.enabled(busy);
        }

        /**
         * Hands the moves to the cloud backup (CloudProvider.uploadFileMoved): with byPath the
         * keys are file paths, otherwise old folder names; the values are the new folder names.
         * Nothing happens when no cloud provider is registered.
         */
        public void onItemsMoved(Map<String, String> moved, boolean byPath) {
            CloudProvider provider = ServiceRegistry.get(CloudProvider.class);
            if (provider != null) {
                provider.uploadFileMoved(moved, byPath);
            }
        }
    }
}
