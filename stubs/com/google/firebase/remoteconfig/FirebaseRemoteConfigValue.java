/*
 * Stand-in for Firebase Remote Config's value type (com.google.firebase:firebase-config), with the
 * calls the app makes. See FirebaseRemoteConfig.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {

    String asString();

    /**
     * One of FirebaseRemoteConfig.VALUE_SOURCE_STATIC, VALUE_SOURCE_DEFAULT, VALUE_SOURCE_REMOTE.
     */
    int getSource();
}
