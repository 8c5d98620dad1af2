/*
 * Stand-in for the vendor (FPC) fingerprint service's client, com.fingerprints.service
 * .FingerprintManager, a system API of some devices. The service is not available here: open()
 * returns null, as it does on a device without it, so no manager is ever made.
 */
package com.fingerprints.service;

public class FingerprintManager {

    private final int[] ids;

    private FingerprintManager(int[] ids) {
        this.ids = ids;
    }

    /**
     * The vendor service, or null when the device has none (always, here).
     */
    public static FingerprintManager open() {
        return null;
    }

    /**
     * The ids of the enrolled fingerprints.
     */
    public int[] getIds() {
        return ids.clone();
    }
}
