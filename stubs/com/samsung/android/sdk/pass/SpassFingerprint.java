/*
 * Stand-in for the Samsung Pass SDK's SpassFingerprint (Samsung Pass SDK jar, not on Maven). Samsung
 * Pass is not available here (see Spass): the object can be made, but Spass.initialize fails
 * before anything would use it.
 */
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {

    public SpassFingerprint(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }
}
