/*
 * Supplies Glide with a loader that turns an AppIconModel into a Drawable by handing the model to
 * AppIconFetcher, with the cache keyed on the model's package name; HiderGlideModule registers its
 * factory.
 */
package com.lorvizo.bases.utils.imageloader;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.icon.AppIconFetcher;
import app.icon.AppIconModel;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;

public class ImageModelLoader implements ModelLoader<AppIconModel, Drawable> {

    @Override
    public ModelLoader.LoadData<Drawable> buildLoadData(AppIconModel model, int width, int height, Options options) {
        AppIconModel imageOptions = model;
        // The cache key uses only packageName, so models with the same package name share cached
        // icons whatever size or options are requested.
        ModelLoader.LoadData<Drawable> loadData = new ModelLoader.LoadData<>(new ObjectKey(imageOptions.packageName), new AppIconFetcher(imageOptions));
        return loadData;
    }

    @Override
    public boolean handles(@NonNull AppIconModel model) {
        // Accepts every AppIconModel without checking its fields.
        return true;
    }

    public static class ImageModelLoaderFactory implements ModelLoaderFactory<AppIconModel, Drawable> {
        @NonNull
        @Override
        public ModelLoader<AppIconModel, Drawable> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ImageModelLoader();
        }

        @Override
        public void teardown() {
            // The loaders hold nothing that needs releasing.
        }
    }
}
