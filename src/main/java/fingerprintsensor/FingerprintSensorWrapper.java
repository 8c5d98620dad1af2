/*
 * The system service is fetched once, at construction. Both queries turn a SecurityException,
 * which the platform throws when the permission is missing, into false. authenticate passes the
 * call straight to the service.
 */
package fingerprintsensor;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * The platform fingerprint sensor (android.hardware.fingerprint.FingerprintManager). A device
 * without the service reads as no hardware and no enrolled fingerprints.
 */
@SuppressWarnings("deprecation")
public class FingerprintSensorWrapper {

    public final FingerprintManager manager;

    public FingerprintSensorWrapper(Context context) {
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public boolean isHardwareDetected() {
        try {
            return manager != null && manager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean hasEnrolledFingerprints() {
        try {
            return manager != null && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public void authenticate(CancellationSignal cancel, FingerprintManager.AuthenticationCallback callback) {
        // No crypto object, flags 0 and a null handler, so the platform delivers the callbacks on
        // the main looper.
        manager.authenticate(null, cancel, 0, callback, null);
    }
}
