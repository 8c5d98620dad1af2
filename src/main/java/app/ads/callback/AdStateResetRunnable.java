/*
 * Shared task that, when run, calls release on the AdManager singleton.
 */
package app.ads.callback;

import app.ads3.AdManager;

/**
 * 广告状态重置
 */
public final class AdStateResetRunnable implements Runnable {
    public static final AdStateResetRunnable instance = new AdStateResetRunnable();

    @Override
    public final void run() {
        AdManager.Holder.INSTANCE.release();
    }
}
