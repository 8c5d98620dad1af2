/*
 * Creates a native ad view delegate for a container and its overlay through three DelegateBase
 * hooks: a stub fallback, creation through a supplied DelegateCreator, and an internal path.
 * Depending on a settings flag, the internal path either loads a named remote creator class or
 * uses the broker's local creator.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import app.helper.AppHelper;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbfr;
import com.google.android.gms.internal.ads.zzbfs;
import com.google.android.gms.internal.ads.zzbfv;
import com.google.android.gms.internal.ads.zzbty;
import com.google.android.gms.internal.ads.zzcaw;
import com.google.android.gms.internal.ads.zzcax;
import wrapper.Wrapper;

public final class NativeAdViewDelegate extends DelegateBase {
    public final Context context;
    public final FrameLayout container;
    public final ZteGuide broker;
    public final FrameLayout overlay;

    public NativeAdViewDelegate(ZteGuide zteGuide, FrameLayout container, FrameLayout overlay, Context context) {
        this.broker = zteGuide;
        this.container = container;
        this.overlay = overlay;
        this.context = context;
    }

    @Override // ads.client.DelegateBase
    public final Object createFallback() {
        // Reports the fallback under a fixed tag before returning a stub.
        ZteGuide.reportFallback(this.context, "native_ad_view_delegate");
        return new AdViewStub();
    }

    @Override // ads.client.DelegateBase
    public final Object createWith(DelegateCreator delegateCreator) throws RemoteException {
        FrameLayout frameLayout = this.overlay;
        // The container is passed first and the overlay second, matching the order used in
        // createInternal.
        return delegateCreator.create(new Wrapper(this.container), new Wrapper(frameLayout));
    }

    @Override // ads.client.DelegateBase
    public final Object createInternal() throws RemoteException {
        zzbfs delegateCreatorProvider;
        zzbci.zza(this.context);
        // The flag is read on every call, after zzbci.zza has been given the context.
        if (((Boolean) AdsRuntime.sdk.settings.zzb(zzbci.zzjQ)).booleanValue()) {
            try {
                Context context = this.context;
                Wrapper wrapper = new Wrapper(context);
                FrameLayout frameLayout = this.container;
                Wrapper wrapper2 = new Wrapper(frameLayout);
                FrameLayout frameLayout2 = this.overlay;
                Wrapper wrapper3 = new Wrapper(frameLayout2);
                // The remote creator receives the context, container and overlay wrappers in that
                // order, plus the constant that AdManagerCreatorProxy also sends.
                delegateCreatorProvider = zzbfr.zzbE(((zzbfv) zzcax.zzb(this.context,
                        "com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl", AppHelper.tertiaryInstance))
                        .zze(wrapper, wrapper2, wrapper3, 233702000));
            } catch (zzcaw | RemoteException | NullPointerException e) {
                // On a load failure, a RemoteException or a null pointer, the broker's
                // clientBroker is replaced for this context, the error is recorded under a fixed
                // label, and null is returned.
                this.broker.clientBroker = zzbty.zza(this.context);
                this.broker.clientBroker.zzf(e, "ClientApiBroker.createNativeAdViewDelegate");
                delegateCreatorProvider = null;
            }
        } else {
            ZteGuide zteguide = this.broker;
            Context context2 = this.context;
            FrameLayout frameLayout3 = this.container;
            FrameLayout frameLayout4 = this.overlay;
            // With the flag off, the broker's local creator receives the same context, container
            // and overlay, unwrapped.
            delegateCreatorProvider = zteguide.nativeDelegateCreator.zza(context2, frameLayout3, frameLayout4);
        }
        return delegateCreatorProvider;
    }
}
