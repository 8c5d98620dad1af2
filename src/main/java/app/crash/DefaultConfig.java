package app.crash;

import android.util.Log;

import fingerprint.FingerprintConfig;

/**
 * Defaults handed to library helpers: the exception listener FingerprintHelper gives each
 * fingerprint checker, which logs what a probe or an identification caught.
 */
public class DefaultConfig {

    public static FingerprintConfig.ExceptionListener logger = new FingerprintConfig.ExceptionListener() {
        @Override
        public void onCatchException(Throwable exception) {
            Log.w("Fingerprint", exception);
        }
    };
}
