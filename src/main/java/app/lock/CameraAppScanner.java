/*
 * Asks the package manager for activities that answer the image-capture intent and records each
 * one's package name as true in the owner's featureFlags map. When the map is null, it is first
 * created with a capacity sized for the number of results.
 */
package app.lock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.List;

/**
 * 解析系统媒体应用异步任务，获取相机应用信息
 */
public class CameraAppScanner implements Runnable {

    public final LockSettings owner;
    public final Context context;

    public CameraAppScanner(LockSettings owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 列出系统相机应用列表
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (owner.featureFlags == null) {
            owner.featureFlags = new HashMap<>(MapsKt.mapCapacity(resolveInfoList.size()));
        }

        // A package with several capture activities is put once per activity, but the map keeps a
        // single entry for it.
        for (ResolveInfo resolveInfo : resolveInfoList) {
            owner.featureFlags.put(resolveInfo.activityInfo.packageName, true);
            String packageName = resolveInfo.activityInfo.packageName;
        }
    }
}
