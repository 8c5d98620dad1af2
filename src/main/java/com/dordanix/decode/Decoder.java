package com.dordanix.decode;

import android.content.res.AssetManager;

/**
 * Stands for the app's native decoder library, which is absent. No library is loaded here, so
 * libraryLoaded and ready stay false (the splash's load-error gate stays in force) and
 * getAllJsonNative has no body.
 */
public class Decoder {

    public static boolean libraryLoaded;

    public static boolean ready;

    public static native String getAllJsonNative(AssetManager assetManager, String name);
}
