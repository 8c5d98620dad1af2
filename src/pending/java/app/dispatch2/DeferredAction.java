package app.dispatch2;

import callback.ValueCallback;

import u6.i1_2;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class DeferredAction implements XiaomiGuide.Callback, j8.n_2.a_2 {
    public final int mode;
    public final Object extra;
    public final Object owner;

    public DeferredAction(Object owner, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // XiaomiGuide.Callback
    public void onLoaded(AppUpdateInfo upgradeInfo) {
        XiaomiGuide xiaomiGuide = (XiaomiGuide) this.owner;
        ValueCallback valueCallback = (ValueCallback) this.extra;
        // State is stored and busy is cleared before the callback runs, so the callback sees the
        // loaded info. The callback gets true only for non-null info.
        xiaomiGuide.upgradeInfo = upgradeInfo;
        xiaomiGuide.busy = false;
        if (valueCallback != null) {
            valueCallback.onResult(upgradeInfo != null);
        }
    }

    @Override // j8.n_2.a_2
    public void invoke(Object obj) {
        // Mode 1 expects a String extra. Any other mode expects an i1_2 extra.
        switch (this.mode) {
            case 1:
                ((v6.b_2) obj).r((v6.b_2.a_2) this.owner, (String) this.extra);
                return;
            default:
                ((v6.b_2) obj).A((v6.b_2.a_2) this.owner, (i1_2) this.extra);
                return;
        }
    }
}
