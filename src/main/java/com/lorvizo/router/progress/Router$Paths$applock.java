/*
 * Fills the caller's map with the lock feature's routes. Each key maps to a fully qualified class
 * name, and some values carry an & and a number after the name, which stay part of the stored
 * string. put replaces any earlier value under the same key, so when several loaders share one
 * map, the last write wins.
 */
package com.lorvizo.router.progress;

import java.util.Map;

import app.loader.MapLoader;

public class Router$Paths$applock implements MapLoader {

    @Override
    public void load(Map<String, String> map) {
        map.put("LockProvider", "com.lorvizo.lock.provider.LockProviderImpl");
        map.put("LockPermissionProvider", "com.lorvizo.lock.provider.LockPermissionImpl");
        map.put("RouterInterceptor", "com.lorvizo.lock.provider.LockRouterInterceptor");
        map.put("IntruderHelper", "com.lorvizo.lock.ui.intruder.helper.IntruderHelperImpl");
        map.put("lockSetting", "com.lorvizo.lock.ui.setting.LockSettingActivity&1");
        map.put("newSetPassword", "com.lorvizo.lock.ui.password.LockSetPasswordActivity&1");
        map.put("recommendApp", "com.lorvizo.lock.ui.password.RecommendLockAppActivity&1");
        map.put("fingerprint", "com.lorvizo.lock.ui.password.fragments.DebugLockFingerprintFragment&2");
        map.put("intruderSelf", "com.lorvizo.lock.ui.intruder.ac.IntruderActivity&1");
        map.put("home", "com.lorvizo.lock.ui.home.LockHomeActivity&1");
    }
}
