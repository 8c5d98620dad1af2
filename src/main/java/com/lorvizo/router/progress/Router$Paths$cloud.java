/*
 * Registers three cloud routes in the given map: a provider class name without a suffix and two
 * activity names ending in &1.
 */
package com.lorvizo.router.progress;

import java.util.Map;

import app.loader.MapLoader;

public class Router$Paths$cloud implements MapLoader {

    @Override
    public void load(Map<String, String> map) {
        map.put("CloudProvider", "com.lorvizo.business.cloud.global.CloudProviderImpl");
        map.put("jaldaVio", "com.lorvizo.business.cloud.ui.JaldaVioActivity&1");
        map.put("cloudLogin", "com.lorvizo.business.cloud.ui.CloudLoginActivity&1");
    }
}
