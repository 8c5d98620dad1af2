package com.lorvizo.bases.utils.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.icon.AppIconModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.i_2;

import d4.o_2;
import d4.q_2;

import n4.a_2;

/**
 * Puts the app icon loader in front of the already registered model loaders.
 */
public class HiderGlideModule extends a_2 {
    @Override
    public void b(@NonNull Context context, @NonNull c_2 glide, @NonNull i_2 registry) {
        ImageModelLoader.ImageModelLoaderFactory factory = new ImageModelLoader.ImageModelLoaderFactory();
        o_2 loaderRegistry = registry.a_5;
        // Holding both locks, outer then inner, makes the insert and the following clear one step
        // for other threads.
        synchronized (loaderRegistry) {
            q_2 entries = loaderRegistry.a;
            synchronized (entries) {
                // Index 0 lets this AppIconModel-to-Drawable entry win over every loader added
                // before it.
                entries.a.add(0, new q_2.b_2<AppIconModel, Drawable>(AppIconModel.class, Drawable.class, factory));
            }
            // Runs while the outer lock is still held, right after the insert.
            loaderRegistry.b.a.clear();
        }
    }
}
