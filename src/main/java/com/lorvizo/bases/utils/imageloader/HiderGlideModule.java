package com.lorvizo.bases.utils.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.icon.AppIconModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Puts the app icon loader in front of the already registered model loaders.
 */
@GlideModule
public class HiderGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        ImageModelLoader.ImageModelLoaderFactory factory = new ImageModelLoader.ImageModelLoaderFactory();
        // Prepending lets this AppIconModel-to-Drawable entry win over every loader added
        // before it.
        registry.prepend(AppIconModel.class, Drawable.class, factory);
    }
}
