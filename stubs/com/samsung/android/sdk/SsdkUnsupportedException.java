/*
 * Stand-in for the Samsung SDK's SsdkUnsupportedException (Samsung Pass SDK jar, not on Maven):
 * thrown by the stand-in Spass.initialize, because Samsung Pass is not available here.
 */
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {

    public static final int VENDOR_NOT_SUPPORTED = 0;
    public static final int DEVICE_NOT_SUPPORTED = 1;

    private final int type;

    public SsdkUnsupportedException(String message, int type) {
        super(message);
        this.type = type;
    }

    /**
     * Why the SDK can't run: VENDOR_NOT_SUPPORTED or DEVICE_NOT_SUPPORTED.
     */
    public int getType() {
        return type;
    }
}
