package fingerprint;

import android.content.Context;

import com.fingerprints.service.FingerprintManager;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

import fingerprintauth.BaseFingerprintAuth;
import fingerprintsensor.FingerprintSensorWrapper;

/**
 * One fingerprint checker: the sensors FingerprintHelper.createFingerprintChecker probed and the
 * authenticator it picked (Android sensor, Samsung Pass or the vendor service). start runs one
 * identification through that authenticator; stop cancels it; release drops everything.
 */
public class FingerprintConfig {

    /** Receives the outcome of one identification started with start. */
    public interface IdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }

    /** Receives exceptions the probes and authenticators catch. */
    public interface ExceptionListener {
        void onCatchException(Throwable exception);
    }

    public Context context;
    public boolean enabled;
    public ExceptionListener logger;
    public FingerprintSensorWrapper sensorWrapper;
    public SpassFingerprint spassFingerprint;
    public Spass spass;
    public FingerprintManager fingerprintManager;
    public int[] fingerprintIds;
    public BaseFingerprintAuth authenticator;
    public IdentifyListener listener;

    public FingerprintConfig(Context context) {
        this.context = context;
    }

    public boolean isAndroidHardwareDetected() {
        return sensorWrapper != null && sensorWrapper.isHardwareDetected();
    }

    public boolean hasAndroidFingerprints() {
        return sensorWrapper != null && sensorWrapper.hasEnrolledFingerprints();
    }

    /** Samsung Pass counts as present when its SDK initializes on this device. */
    public boolean isSpassHardwareDetected() {
        if (spass == null || spassFingerprint == null) {
            return false;
        }
        try {
            spass.initialize(context);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public boolean hasSpassFingerprints() {
        return isSpassHardwareDetected();
    }

    public boolean isVendorHardwareDetected() {
        return fingerprintManager != null;
    }

    public boolean hasVendorFingerprints() {
        return fingerprintIds != null && fingerprintIds.length > 0;
    }

    /**
     * Starts one identification allowing maxAvailableTimes tries. Without an authenticator the
     * listener hears onFailed(false) at once.
     */
    public void start(int maxAvailableTimes, IdentifyListener listener) {
        this.listener = listener;
        if (!enabled || authenticator == null) {
            if (listener != null) {
                listener.onFailed(false);
            }
            return;
        }
        authenticator.startIdentify(maxAvailableTimes, listener);
    }

    public void stop() {
        if (authenticator != null) {
            authenticator.cancelIdentify();
        }
    }

    public void release() {
        stop();
        listener = null;
        authenticator = null;
        sensorWrapper = null;
        spassFingerprint = null;
        spass = null;
        fingerprintManager = null;
        fingerprintIds = null;
    }
}
