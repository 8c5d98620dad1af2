/*
 * Runs CipherUtils encryption and decryption with the global application context, and turns any
 * exception into an empty string result.
 */
package com.lorvizo.bases.router;

import app.global.MainApplication;

import crypto.CipherUtils;

public class BaseComponentProvider {
    public String decrypt(String content, String type) {
        try {
            return CipherUtils.decrypt(MainApplication.appContext, content);
        } catch (Exception e) {
            // Any exception, checked or runtime, ends here, so a failure gives an empty string
            // rather than an error.
            return "";
        }
    }

    public String encrypt(String content, String type) {
        try {
            return CipherUtils.encrypt(MainApplication.appContext, content);
        } catch (Exception e) {
            return "";
        }
    }
}
