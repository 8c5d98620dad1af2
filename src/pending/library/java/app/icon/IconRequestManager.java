/*
 * RequestManager subclass that makes the builders it creates IconRequestBuilders. i builds one
 * from the inherited a and b fields, and j, k, o, n and m build on i or k and cast the result. r
 * makes sure the options it applies are an IconRequestOptions and wraps any other options object
 * in one first.
 */
package app.icon;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import m4.h_2;
import m4.m;

import p4.g_2;

public class IconRequestManager extends RequestManager {
    public IconRequestManager(Glide glide, h_2 lifecycle,
                              m requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public RequestBuilder i(Class resourceClass) {
        return new IconRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public RequestBuilder j() {
        // Starts a Bitmap request and applies RequestManager.k to it through z_4.
        return (IconRequestBuilder) i(Bitmap.class).z_4(RequestManager.k);
    }

    @Override
    public RequestBuilder k() {
        return (IconRequestBuilder) super.k();
    }

    @Override
    public RequestBuilder o(String s) {
        return (IconRequestBuilder) k().J(s);
    }

    @Override
    public RequestBuilder n(Object m) {
        // Calls K directly on the builder from k, in the same way that IconRequestBuilder.I does.
        return (IconRequestBuilder) ((IconRequestBuilder) k()).K(m);
    }

    @Override
    public RequestBuilder m(Integer i_1) {
        return (IconRequestBuilder) k().H(i_1);
    }

    @Override
    public void r(g_2 options) {
        if (options instanceof IconRequestOptions) {
            super.r(options);
        } else {
            // Other options are copied into a fresh IconRequestOptions through withOptions before
            // super.r sees them, so this override never passes plain options to the superclass.
            super.r(new IconRequestOptions().withOptions(options));
        }
    }
}
