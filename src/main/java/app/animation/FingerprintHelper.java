/*
 * Probes up to three fingerprint backends (the platform keyguard path, the Spass SDK and a vendor
 * FingerprintManager) and records in one FingerprintConfig which authenticator to use, then
 * answers whether fingerprint unlock can be offered. createFingerprintChecker must run first,
 * because the availability checks only read hardware and enrollment state through the config it
 * returns. isFingerprintAvailable combines the permission, the debug override in LockSettings, the
 * two any-backend checks below and a secure keyguard.
 */
package app.animation;

import android.app.KeyguardManager;
import android.content.Context;

import app.crash.DefaultConfig;
import app.lock.LockSettings;

import com.fingerprints.service.FingerprintManager;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

import fingerprint.FingerprintConfig;

import fingerprintauth.FingerprintManagerAuth;
import fingerprintauth.KeyguardFingerprintAuth;
import fingerprintauth.SamsungFingerprintAuth;

import fingerprintsensor.FingerprintSensorWrapper;

import androidx.core.content.PermissionChecker;

import java.util.Map;

public class FingerprintHelper {

    /**
     * Each backend is tried in its own try block, so a backend that throws is only skipped and the
     * others are still tried. The blocks run in order and each may overwrite authenticator, so a
     * later match wins: vendor beats Spass, which beats the keyguard path. With no match,
     * authenticator keeps whatever value the FingerprintConfig constructor left.
     */
    public static FingerprintConfig createFingerprintChecker(Context context) {
        FingerprintConfig fingerprintChecker = new FingerprintConfig(context);
        fingerprintChecker.enabled = true;
        fingerprintChecker.logger = DefaultConfig.logger;
        try {
            Context applicationContext = context.getApplicationContext();
            FingerprintSensorWrapper sensorWrapper = fingerprintChecker.sensorWrapper = new FingerprintSensorWrapper(applicationContext);
            final KeyguardFingerprintAuth keyguardFingerprintAuth = new KeyguardFingerprintAuth(fingerprintChecker.logger, fingerprintChecker.enabled, sensorWrapper);
            // The keyguard authenticator is assigned only when the config reports both hardware
            // and enrolled fingerprints for this path.
            if (fingerprintChecker.isAndroidHardwareDetected() && fingerprintChecker.hasAndroidFingerprints()) {
                fingerprintChecker.authenticator = keyguardFingerprintAuth;
            }
        } catch (Exception obj3) {

            if (fingerprintChecker.logger != null) {
                obj3.toString();

            }
        }
        try {
            SpassFingerprint spassFingerprint = fingerprintChecker.spassFingerprint = new SpassFingerprint(fingerprintChecker.context);
            final SamsungFingerprintAuth samsungFingerprintAuth = new SamsungFingerprintAuth(fingerprintChecker.logger, spassFingerprint);
            (fingerprintChecker.spass = new Spass()).initialize(fingerprintChecker.context);
            if (fingerprintChecker.isSpassHardwareDetected() && fingerprintChecker.hasSpassFingerprints()) {
                fingerprintChecker.authenticator = samsungFingerprintAuth;
            }

        } catch (Throwable t) {
            if (fingerprintChecker.logger != null) {
                t.toString();
            }
        }
        try {
            // If open returns null, fingerprintManager is stored as null and the vendor path sets
            // nothing else. The ids are read before the detection calls.
            FingerprintManager manager = FingerprintManager.open();
            fingerprintChecker.fingerprintManager = manager;
            if (manager != null) {
                fingerprintChecker.fingerprintIds = manager.getIds();
                final FingerprintManagerAuth fingerprintManagerAuth = new FingerprintManagerAuth(fingerprintChecker.logger, fingerprintChecker.fingerprintManager);
                if (fingerprintChecker.isVendorHardwareDetected() && fingerprintChecker.hasVendorFingerprints()) {
                    fingerprintChecker.authenticator = fingerprintManagerAuth;
                }
            }

        } catch (Exception ex) {
            if (fingerprintChecker.logger != null) {
                ex.toString();
            }
        }

        return fingerprintChecker;

    }

    /**
     * Returns true only when USE_FINGERPRINT is granted (0 is
     * PermissionChecker.PERMISSION_GRANTED), some backend reports hardware, the debug override
     * does not veto it, some backend reports enrolled fingerprints and the keyguard is secure.
     * Every other case returns false.
     */
    public static boolean isFingerprintAvailable(Context context, FingerprintConfig fpChecker ) {
        // This obviously requires permissiong USE_FINGERPRINT
        KeyguardManager keyguardManager = (KeyguardManager) context.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        int permission = PermissionChecker.checkSelfPermission(context, "android.permission.USE_FINGERPRINT");
        boolean b2 = true;
        if (permission == 0) {
            boolean b = isFingerprintDeviceTypeA(fpChecker);
            if (b) {
                final Map<String, Long> packageTimes = LockSettings.packageTimes;
                LockSettings lockSettings = LockSettings.Holder.INSTANCE;
                // In debug mode, setting debugNotSupportFingerprint to true forces the result to
                // false. This runs only after hardware was found, so the override can switch
                // support off but never on.
                if (lockSettings.debugMode) {
                    b = !lockSettings.debugNotSupportFingerprint;
                }
            }
            // keyguardManager is consulted only after both backend checks pass.
            if (b && isFingerprintDeviceTypeB(fpChecker) && keyguardManager.isKeyguardSecure()) {
                return b2;
            }
        }
        return false;
    }

    /**
     * Returns true as soon as one backend reports hardware, asking Android first, then Spass, then
     * the vendor path; later checks are not called once one succeeds. A throw ends the search with
     * false, since b is only set on success.
     */
    public static boolean isFingerprintDeviceTypeA(FingerprintConfig fpChecker) {
        boolean b = false;
        try {
            boolean b2 = fpChecker.isAndroidHardwareDetected();
            if (b2) {
                b2 = true;
                b = b2;
                return b2;
            } else {
                final boolean f = fpChecker.isSpassHardwareDetected();
                if (f) {
                    b = f;
                    return f;
                } else {
                    final boolean d = fpChecker.isVendorHardwareDetected();
                    if (d) {
                        b = d;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return b;
    }

    /**
     * Uses the same short-circuit order as isFingerprintDeviceTypeA, but for enrolled
     * fingerprints. Only Exception is caught here, so an Error thrown by a check propagates to the
     * caller.
     */
    public static boolean isFingerprintDeviceTypeB(FingerprintConfig fpChecker) {
        boolean b = false;
        try {
            boolean b2 = fpChecker.hasAndroidFingerprints();

            if (b2) {
                b2 = true;
                b = b2;
                return b2;
            } else {
                final boolean g = fpChecker.hasSpassFingerprints();
                if (g) {
                    b = g;
                    return g;
                } else {
                    final boolean e = fpChecker.hasVendorFingerprints();
                    if (e) {
                        b = e;
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return b;
    }
}
