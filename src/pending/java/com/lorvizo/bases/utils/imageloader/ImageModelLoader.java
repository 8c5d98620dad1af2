package com.lorvizo.bases.utils.imageloader;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.icon.AppIconFetcher;
import app.icon.AppIconModel;

import d4.m;
import d4.n_2;
import d4.q_2;

import s4.d_2;

import config.h_2;

/**
 * Turns an AppIconModel into a Drawable through AppIconFetcher.
 */
public class ImageModelLoader implements m<AppIconModel, Drawable> {

    @Override
    public m.a_2<Drawable> a(AppIconModel model, int width, int height, h_2 options) {
        AppIconModel imageOptions = model;
        // Only packageName feeds the first argument; width, height and options are ignored.
        m.a_2<Drawable> loadData = new m.a_2<>(new d_2(imageOptions.packageName), new AppIconFetcher(imageOptions));
        return loadData;
    }

    @Override
    public boolean b(@NonNull AppIconModel model) {
        // Every AppIconModel is accepted.
        return true;
    }

    public static class ImageModelLoaderFactory implements n_2<AppIconModel, Drawable> {
        @NonNull
        @Override
        public m<AppIconModel, Drawable> a(@NonNull q_2 multiFactory) {
            // A fresh loader each call; it holds no state.
            return new ImageModelLoader();
        }
    }
}
