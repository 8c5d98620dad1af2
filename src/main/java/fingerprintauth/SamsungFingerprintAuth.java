package fingerprintauth;

import com.samsung.android.sdk.pass.SpassFingerprint;

import fingerprint.FingerprintConfig;

/**
 * Identifies through Samsung Pass. The Samsung Pass SDK is only a "not available" stand-in here
 * (stubs/), which offers no identification call, so an identification ends as failed.
 */
public class SamsungFingerprintAuth extends BaseFingerprintAuth {

    public final SpassFingerprint spassFingerprint;

    public SamsungFingerprintAuth(FingerprintConfig.ExceptionListener logger, SpassFingerprint spassFingerprint) {
        super(logger);
        this.spassFingerprint = spassFingerprint;
    }

    @Override
    protected void doIdentify() {
        onFailed(false);
    }

    @Override
    protected void doCancelIdentify() {
    }
}
