/*
 * Handles an update-info lookup by launching a preload task in the stored coroutine scope when an
 * update is reported available, passing the stored context and the available version code.
 */
package app.dispatch2;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.play.core.appupdate.AppUpdateInfo;




public final class ResultMapper implements UpgradeManager2.UpgradeCallback {
    public final Object payload;
    public final Object scope;

    public ResultMapper(Object scope, Object payload) {
        this.scope = scope;
        this.payload = payload;
    }

    @Override // XiaomiGuide.Callback
    public void onResult(AppUpdateInfo upgradeInfo) {
        CoroutineScope scope2 = (CoroutineScope) this.scope;
        Context context = (Context) this.payload;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope2, "$scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        // Null info, or info with no update available, launches nothing.
        if (upgradeInfo != null && common.PinyinHelper.isUpdateAvailable(upgradeInfo)) {
            int version = upgradeInfo.availableVersionCode();
            // Launches with an empty added context and default start, so the task is scheduled
            // right away in the scope's own context.
            kotlinx.coroutines.BuildersKt.launch(scope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PreloadUpdateTask(context, version, null));
        }
    }

}
