/*
 * One LiveData observer class whose kind picks the reaction. Kind 0 clears the CloudDriveManager
 * session, kind 1 passes the value to a Kotlin function, and any other kind reloads the
 * RecycleBinActivity. The target must be the type its kind expects, or the cast fails when a value
 * arrives.
 */
package app.listener2;

import androidx.lifecycle.Observer;

import com.lorvizo.business.cloud.ui.JaldaVioActivity;
import com.lorvizo.gallery.recycle.RecycleBinActivity;

import app.media.bean.ImageBean;

public final class ActivityChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public ActivityChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CloudDriveManager mgr = (CloudDriveManager) this.target;
                // Kotlin's parameter check throws if the target is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mgr, "this$0");
                mgr.clearSession();
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) this.target;
                listener.invoke(value);
                break;
            }
            default: {
                RecycleBinActivity activity = (RecycleBinActivity) this.target;
                ImageBean imageBean = (ImageBean) value;
                // Reloads the recycle bin whatever value arrives.
                activity.initData();
                break;
            }
        }
    }
}
