/*
 * Shared task that releases the AdManager singleton and then logs a successful ad removal under
 * the remove_ad category.
 */
package app.ads.callback;

import app.detail.GalleryUtils;
import app.ads3.AdManager;

/**
 * 移除广告成功
 */
public final class RemoveAdSuccessRunnable implements Runnable {

    public final static RemoveAdSuccessRunnable instance = new RemoveAdSuccessRunnable();

    @Override
    public final void run() {
        AdManager.Holder.INSTANCE.release();
        GalleryUtils.logAction("remove_ad", "remove_ad_ok");
    }

}
