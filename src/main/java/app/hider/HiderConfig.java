package app.hider;

import app.detail.GalleryUtils;
import app.helper.AppHelper;
import app.global.AppStateManager;
import app.common.StringUtils;
import res.ResourceUtils;

import app.keys.KeyBuilder;

import android.text.TextUtils;

public class HiderConfig {
    public boolean hasSecurityQuestion;
    public String spacePasswordCache;
    public boolean hasRecoveryEmail = false;
    public boolean hasPatternLock = false;
    public boolean hasFingerprint = false;
    public boolean hasAutoLock = false;
    public boolean primaryAdsChannel = false;
    public boolean hasHintEnabled;
    public boolean hasHiddenFolder = false;
    public boolean importShown = false;
    public boolean hideClicked = false;
    public boolean hideClickOk = false;
    public boolean importFlagTwo = false;
    public boolean hideFlagTwo = false;
    public boolean showFlagTwo = false;
    public boolean recommendChecked;
    public boolean firstRecommendCheck = true;
    public boolean fromPatternLock;
    public boolean fromSafetyQuestion;
    public boolean languageSwitched;
    /**
     * Set by the calculator unlock when the password entered opens a different space than the one
     * open before; the unlock then goes to the gallery home instead of back.
     */
    public boolean spaceChanged;
    /**
     * Set together by the calculator unlock once it has opened the vault (SelfUnlockActivity's
     * unlock bookkeeping); a switch to another space clears them (onSpaceSwitched).
     */
    public boolean unlocked;
    public boolean unlockChecked;
    public boolean unlockShown;

    private HiderConfig() {
    }

    public static final class SingletonHolder {
        public static final HiderConfig INSTANCE = new HiderConfig();
    }

    public static String getEncodedPassword() {
        return StringUtils.joinStrings(AppHelper.getStringOrDefault("userPassword", ""), "&");
    }

    public static String encodeSegments(String feedback) {
        return StringUtils.joinStrings(feedback, "&");
    }

    public static String getSecurityQuestion() {
        return AppHelper.getStringOrDefault("sQuestion", "");
    }

    // Built-in question keys map to localized text; custom questions are returned as they are.
    public static String localizeQuestion(String base) {
        if ("HiderQuestion&1".equals(base)) {
            return ResourceUtils.getString(2131755691);
        }
        if ("HiderQuestion&2".equals(base)) {
            return ResourceUtils.getString(2131755690);
        }
        return "HiderQuestion&3".equals(base) ? ResourceUtils.getString(2131755692) : base;
    }

    public static String getEncodedSpacePassword() {
        HiderConfig aC = SingletonHolder.INSTANCE;
        String spc = aC.getSpacePassword();
        String output = "&";
        if (TextUtils.isEmpty(spc)) {
            return output;
        }
        if (aC.isSpacePasswordValid()) {
            output = StringUtils.joinStrings(spc, "&");
        } else {
            output = spc;
        }
        return output;
    }

    public static boolean isNewUserEnterHome() {
        return AppHelper.getBoolean("newUserEnterHome", Boolean.TRUE);
    }

    public static void migrateDefaultFolder(String targetFolder, String sourceFolder) {
        String legacyKey = KeyBuilder.buildKey(sourceFolder, "createDefaultFolder");
        String target = KeyBuilder.buildKey(targetFolder, "createDefaultFolder");
        boolean isDefault = AppHelper.getBoolean(legacyKey, Boolean.FALSE);
        if (isDefault) {
            AppHelper.removeKey(legacyKey);
            AppHelper.putBoolean(target, true);
        }
    }

    public String getUserPassword() {
        return AppHelper.getStringOrDefault("userPassword", "");
    }

    public String getSpacePassword() {
        if (this.spacePasswordCache == null) {
            this.spacePasswordCache = AppHelper.getStringOrDefault("appSpacePassword", "");
        }
        return this.spacePasswordCache;
    }

    public boolean isSpacePasswordValid() {
        if (this.spacePasswordCache == null) {
            getSpacePassword();
        }
        if (this.spacePasswordCache == null) {
            return false;
        }
        if ("&".equals(this.spacePasswordCache)) {
            return true;
        }
        return this.spacePasswordCache.equals(getUserPassword());
    }

    // The real-vault test under the names callers use: false in a decoy space opened with a fake password.
    public boolean isRealVault() { return isSpacePasswordValid(); }
    public boolean isRealMode() { return isSpacePasswordValid(); }
    public boolean isRealSpace() { return isSpacePasswordValid(); }

    /**
     * The calculator unlock opened another space than the one open under previousPassword: that
     * space's cached password and unlock flags no longer hold, so they are dropped until the new
     * space is recorded and unlocked.
     */
    public void onSpaceSwitched(String previousPassword) {
        if (previousPassword != null && previousPassword.equals(this.spacePasswordCache)) {
            this.spacePasswordCache = null;
        }
        this.unlocked = false;
        this.unlockChecked = false;
        this.unlockShown = false;
    }

    /**
     * App-lock mode: the calculator unlock is asked for while the app lock's own screen
     * (LockAppActivity) is open in this app, so the unlock only returns to it instead of entering
     * the vault.
     */
    public static boolean isAppLockMode() {
        for (android.app.Activity activity : AppStateManager.instance.activityStack) {
            if ("LockAppActivity".equals(activity.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    public boolean checkUserPassword(String checkStr) {
        return checkStr.equals(getUserPassword());
    }

    public boolean isSpacePasswordEmpty() {
        return TextUtils.isEmpty(getSpacePassword());
    }

    public void reportImportBack(String val) {
        if (this.primaryAdsChannel) {
            GalleryUtils.logAction("ads_ok", TextUtils.concat("import_back", "_", val).toString());
        } else {
            GalleryUtils.logAction("ads_ok2", TextUtils.concat("import2_back", "_", val).toString());
        }
    }

    public void reportHideClick(String val) {
        if (this.primaryAdsChannel && !this.hideClicked) {
            GalleryUtils.logAction("ads_ok", TextUtils.concat("hide_click", "_", val).toString());
            this.hideClicked = true;
        }
        if (!this.primaryAdsChannel) {
            GalleryUtils.logAction("ads_ok2", TextUtils.concat("hide2_click", "_", val).toString());
        }
    }

    public void reportImportShow(String val) {
        if (this.primaryAdsChannel && !this.importShown) {
            GalleryUtils.logAction("ads_ok", TextUtils.concat("import_show", "_", val).toString());
            this.importShown = true;
        }
        if (!this.primaryAdsChannel) {
            GalleryUtils.logAction("ads_ok2", TextUtils.concat("import2_show", "_", val).toString());
        }
    }

    public void reportHideClickOk(String val) {
        if (this.primaryAdsChannel && !this.hideClickOk) {
            GalleryUtils.logAction("ads_ok", TextUtils.concat("hide_click_ok", "_", val).toString());
            this.hideClickOk = true;
        }
        if (!this.primaryAdsChannel) {
            GalleryUtils.logAction("ads_ok2", TextUtils.concat("hide2_click_ok", "_", val).toString());
        }
    }
}
