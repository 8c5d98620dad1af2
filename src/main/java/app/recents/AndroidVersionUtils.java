/*
 * Static helpers that read Build.VERSION.SDK_INT to give a version name and to compare the running
 * release with fixed API levels.
 */
package app.recents;

import android.os.Build;

/**
 * 安卓版本号转换
 */
public class AndroidVersionUtils {

    /**
     * 获取版本号名称, 支持 Android 6.0 到 Android 12
     */
    public static String getVersionName() {
        String androidVersionName;
        // Only API levels M through S have a name, and any other level, older or newer, falls to
        // the default. For example, SDK_INT equal to O_MR1 yields "8.1".
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.S:
                androidVersionName = "12";
                break;
            case Build.VERSION_CODES.R:
                androidVersionName = "11";
                break;
            case Build.VERSION_CODES.Q:
                androidVersionName = "10";
                break;
            case Build.VERSION_CODES.P:
                androidVersionName = "9";
                break;
            case Build.VERSION_CODES.O_MR1:
                androidVersionName = "8.1";
                break;
            case Build.VERSION_CODES.O:
                androidVersionName = "8.0";
                break;
            case Build.VERSION_CODES.N_MR1:
                androidVersionName = "7.1 – 7.1.2";
                break;
            case Build.VERSION_CODES.N:
                androidVersionName = "7.0";
                break;
            case Build.VERSION_CODES.M:
                androidVersionName = "6.0 – 6.0.1";
                break;
            default:
                androidVersionName = "未知";  // 其他版本返回 未知
        }
        return androidVersionName;
    }

    /**
     * 是否小于等于 Android 10.0 版本
     */
    public static boolean isAtMostAndroid10() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q;
    }

    /**
     * 是否大于 Android 10.0 版本
     */
    public static boolean isAtLeastAndroid11() {
        // R is the level right after Q, so this is the exact negation of isAtMostAndroid10: for
        // every SDK_INT exactly one of the two is true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * 是否为 getVersionName 支持的版本 (Android 6.0 到 Android 12)
     */
    public static boolean isSupportedVersion() {
        // Covers the same range as the named cases in getVersionName, so it is true exactly when
        // getVersionName does not return the default.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S;
    }
}
