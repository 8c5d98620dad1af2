/*
 * Stand-in for the Samsung Pass SDK's Spass (Samsung Pass SDK jar, not on Maven). Samsung Pass is
 * not available here: initialize always fails with SsdkUnsupportedException(VENDOR_NOT_SUPPORTED),
 * as the real SDK does on a device without it, so callers fall back to other fingerprint paths.
 */
package com.samsung.android.sdk.pass;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Spass {

    public Spass() {
    }

    public void initialize(Context context) throws SsdkUnsupportedException {
        throw new SsdkUnsupportedException("Samsung Pass is not available on this device",
                SsdkUnsupportedException.VENDOR_NOT_SUPPORTED);
    }
}
