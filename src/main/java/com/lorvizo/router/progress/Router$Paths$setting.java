/*
 * Adds the settings group's routes to the given map: one provider class name without a suffix and
 * six activity names ending in &1. The keys mix leading capitals and lower case, and lookups must
 * match them exactly.
 */
package com.lorvizo.router.progress;

import java.util.Map;

import app.loader.MapLoader;

public class Router$Paths$setting implements MapLoader {

    @Override
    public void load(Map<String, String> map) {
        map.put("SettingProvider", "com.lorvizo.business.setting.utils.SettingProviderImpl");
        map.put("settingsActivity", "com.lorvizo.business.setting.settings.SettingsActivity&1");
        map.put("QuestionActivity", "com.lorvizo.business.setting.question.QuestionActivity&1");
        map.put("verifyQuestionActivity", "com.lorvizo.business.setting.question.VerifyQuestionActivity&1");
        map.put("ManageSpaceActivity", "com.lorvizo.business.setting.managespace.ManageSpaceActivity&1");
        map.put("PreventAppUninstallActivity", "com.lorvizo.business.setting.uninstall.PreventAppUninstallActivity&1");
        map.put("UninstallNoticeActivity", "com.lorvizo.business.setting.uninstall.AppUninstallNoticeActivity&1");
    }
}
