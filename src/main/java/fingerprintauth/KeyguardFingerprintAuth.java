/*
 * Maps the platform sensor's callbacks onto the base class's counting: a match goes to onSucceed,
 * a miss to onNotMatch, and an error to onFailed or onStartFailedByDeviceLocked. Each
 * identification gets a fresh CancellationSignal, which doCancelIdentify cancels.
 */
package fingerprintauth;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import fingerprint.FingerprintConfig;
import fingerprintsensor.FingerprintSensorWrapper;

/**
 * Identifies through the platform fingerprint sensor. A lockout error (too many attempts) ends the
 * identification as "device locked".
 */
@SuppressWarnings("deprecation")
public class KeyguardFingerprintAuth extends BaseFingerprintAuth {

    public final boolean enabled;
    public final FingerprintSensorWrapper sensor;
    public CancellationSignal cancellationSignal;

    public KeyguardFingerprintAuth(FingerprintConfig.ExceptionListener logger, boolean enabled, FingerprintSensorWrapper sensor) {
        super(logger);
        this.enabled = enabled;
        this.sensor = sensor;
    }

    @Override
    protected void doIdentify() {
        // A disabled checker or a missing sensor fails at once, without touching the hardware.
        if (!enabled || sensor == null) {
            onFailed(false);
            return;
        }
        cancellationSignal = new CancellationSignal();
        sensor.authenticate(cancellationSignal, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                onSucceed();
            }

            @Override
            public void onAuthenticationFailed() {
                onNotMatch();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // A cancel error, such as the one the sensor sends after doCancelIdentify, is not
                // reported.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    return;
                }
                boolean locked = errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
                // A lockout before any miss in this run means the sensor was already locked when
                // the run began, so it is reported as a start failure. A lockout after misses
                // becomes onFailed(true), and any other error becomes onFailed(false).
                if (locked && failedTimes == 0) {
                    onStartFailedByDeviceLocked();
                } else {
                    onFailed(locked);
                }
            }
        });
    }

    @Override
    protected void doCancelIdentify() {
        // The null check and the reset let cancel be called before a start or twice.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
