/*
 * Registers the gallery provider class and its home activity, the latter suffixed &1, in the given
 * map.
 */
package com.lorvizo.router.progress;

import java.util.Map;

import app.loader.MapLoader;

public class Router$Paths$gallery implements MapLoader {

    @Override
    public void load(Map<String, String> map) {
        map.put("GalleryProvider", "com.lorvizo.gallery.provider.GalleryProviderImpl");
        map.put("galleryHomeActivity", "com.lorvizo.gallery.home.GalleryHomeActivity&1");
    }
}
