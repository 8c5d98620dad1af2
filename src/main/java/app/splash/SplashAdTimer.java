/*
 * Process-wide, lazily created timer that measures splash ad load time once, grades it and logs a
 * single splash event. report discards the instance, so the next getInstance call starts fresh.
 */
package app.splash;

import app.detail.GalleryUtils;

import android.text.TextUtils;

public class SplashAdTimer {
    public static SplashAdTimer instance;
    public        String         status, grade, source;
    public        long           startTime, pausedTime, loadStart;
    public        boolean        started = false;

    public static SplashAdTimer getInstance() {
        if (instance == null) instance = new SplashAdTimer();
        return instance;
    }

    public void report() {
        if (!started || loadStart <= 0) return;
        if (TextUtils.isEmpty(status)) status = "loading";
        if (startTime > 0) pausedTime += System.currentTimeMillis() - startTime;
        // Time since loadStart minus paused time. For example, loadStart 1000, now 9000 and
        // pausedTime 2000 give 6000, which is grade B. A negative cost leaves grade as it was.
        long costTime = System.currentTimeMillis() - pausedTime - loadStart;
        if (costTime >= 0 && costTime <= 5000) grade = "A";
        else if (costTime > 5000 && costTime <= 10000) grade = "B";
        else if (costTime > 10000 && costTime <= 15000) grade = "C";
        else if (costTime > 15000 && costTime <= 20000) grade = "D";
        else if (costTime > 20000 && costTime <= 30000) grade = "E";
        else if (costTime > 30000) grade = "Error";
        if (TextUtils.isEmpty(source)) source = "N";
        // The logged name is splash_ad_<source>_<status>, plus _<grade> when a grade is set, for
        // example splash_ad_N_loading_B.
        if (TextUtils.isEmpty(grade)) GalleryUtils.logAction("splash", (TextUtils.concat("splash_ad", "_", source, "_", status)).toString());
        else GalleryUtils.logAction("splash", (TextUtils.concat("splash_ad", "_", source, "_", status, "_", grade)).toString());

        loadStart = 0;
        instance = null;
    }
}
