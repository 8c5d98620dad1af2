package adinit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.functions.Function0;

/**
 * Completion listener of MobileAds.initialize: when the SDK is ready, the given callback runs
 * (the splash passes NoOpInvoker, which makes sure the ad manager exists).
 */
public class InitListener implements OnInitializationCompleteListener {
    public final Function0<?> callback;

    public InitListener(Function0<?> callback) {
        this.callback = callback;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        if (callback != null) {
            callback.invoke();
        }
    }
}
