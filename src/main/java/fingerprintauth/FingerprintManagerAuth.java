package fingerprintauth;

import com.fingerprints.service.FingerprintManager;

import fingerprint.FingerprintConfig;

/**
 * Identifies through the vendor (FPC) fingerprint service. Its client is only a "not available"
 * stand-in here (stubs/), which offers no identification call, so an identification ends as
 * failed.
 */
public class FingerprintManagerAuth extends BaseFingerprintAuth {

    public final FingerprintManager fingerprintManager;

    public FingerprintManagerAuth(FingerprintConfig.ExceptionListener logger, FingerprintManager fingerprintManager) {
        super(logger);
        this.fingerprintManager = fingerprintManager;
    }

    @Override
    protected void doIdentify() {
        onFailed(false);
    }

    @Override
    protected void doCancelIdentify() {
    }
}
