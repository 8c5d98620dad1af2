/*
 * Bundles what AppIconFetcher needs for one icon load: the package to look up, the PackageManager
 * to query, and a placeholder colour read from the page_main colour resource when the model is
 * constructed.
 */
package app.icon;

import android.content.pm.PackageManager;

import veldaren.calculatorvault.photovault.hider.R;

import res.ResourceUtils;

public class AppIconModel {
    public String packageName;
    public PackageManager packageManager;
    public int placeholderColor = 0;

    public AppIconModel(String p, PackageManager pm) {
        int defaultColor = ResourceUtils.getColor(R.color.page_main);
        this.packageName = p;
        this.packageManager = pm;
        this.placeholderColor = defaultColor;
    }
}
