/*
 * When run, posts the integer 1 on the "netWorkStateChange" LiveEventBus channel. A single shared
 * instance serves as the Runnable.
 */
package app.network;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class NetworkStateNotifier implements Runnable {

    public static final NetworkStateNotifier INSTANCE = new NetworkStateNotifier();

    public final void run() {
        LiveEventBus.get("netWorkStateChange")
                .post(Integer.valueOf(1));
    }
}
