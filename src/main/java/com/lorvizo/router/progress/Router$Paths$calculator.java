/*
 * Adds the calculator group's routes to the given map, each key mapping to a class name followed
 * by &1. Keys are case-sensitive strings, so a lookup must use a name such as pstartupGuide
 * exactly as written. A key already present in the map is overwritten by the value put here.
 */
package com.lorvizo.router.progress;

import java.util.Map;

import app.loader.MapLoader;

public class Router$Paths$calculator implements MapLoader {
    @Override
    public void load(Map<String, String> map) {
        map.put("calculator", "com.lorvizo.calculator.password.ac.PasswordOrCalculatorActivity&1");
        map.put("setEmail", "com.lorvizo.calculator.email.EmailConfigActivity&1");
        map.put("manageSpaceUnlockActivity", "com.lorvizo.calculator.password.ac.ManageSpaceUnlockActivity&1");
        map.put("chooseLanguage", "com.lorvizo.calculator.language.ChooseLanguageActivity&1");
        map.put("selfUnlockActivity", "com.lorvizo.calculator.password.ac.SelfUnlockActivity&1");
        map.put("debugUnlockLoading", "com.lorvizo.calculator.password.ac.DebugSelfUnLockLoadingActivity&1");
        map.put("guideLoading", "com.lorvizo.calculator.loading.LoadingActivity&1");
        map.put("pstartupGuide", "com.lorvizo.calculator.startup.WelcomeActivity&1");
        map.put("permissionGuide", "com.lorvizo.calculator.permissguide.PermissionGuidePageActivity&1");
        map.put("debugPermissionGuide", "com.lorvizo.calculator.permissguide.DebugPermissionGuidePageActivity&1");
    }
}
