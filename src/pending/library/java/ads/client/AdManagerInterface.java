/*
 * Declares the remote ad manager contract: getters, lifecycle calls, two ways to load an ad, and
 * setters that register listeners and options. Every method throws RemoteException, so each call
 * can fail across the process boundary and callers must handle that.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaws;
import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzbth;
import com.google.android.gms.internal.ads.zzbwc;
import wrapper.IWrapper;

public interface AdManagerInterface extends IInterface {
    Bundle getAdInfo() throws RemoteException;

    AdSize getAdSize() throws RemoteException;

    String getAdUnitId() throws RemoteException;

    AdEventListener getAdListener() throws RemoteException;

    AppEventListener getAppEventListener() throws RemoteException;

    InputSignals getInputSignals() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    String getResponseInfo() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    IWrapper getWebView() throws RemoteException;

    /**
     * Lifecycle calls take and return nothing, so the only failure a caller sees from the call
     * itself is a RemoteException.
     */
    void destroy() throws RemoteException;

    boolean isLoading() throws RemoteException;

    boolean isReady() throws RemoteException;

    /**
     * Unlike loadAd further down, this load reports its outcome as a boolean and takes no load
     * listener.
     */
    boolean loadAdRequest(AdRequest adRequest) throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    /**
     * From here on, the setters take a single listener, option or flag, except
     * setPlayStorePurchaseListener, which also takes a string. Several of them take types from the
     * wrapped ads SDK rather than from this package.
     */
    void setAdListener(AdListener adListener) throws RemoteException;

    void setAdUnitId(String str) throws RemoteException;

    void setAppEventListener(AppEventListener appEventListener) throws RemoteException;

    void setImmersiveMode(boolean z) throws RemoteException;

    void setManualImpressionsEnabled(boolean z) throws RemoteException;

    void setUserId(String str) throws RemoteException;

    /**
     * showInterstitial and stopLoading, like the lifecycle calls, take no arguments and return
     * nothing.
     */
    void showInterstitial() throws RemoteException;

    void stopLoading() throws RemoteException;

    void setIconAdOptions(IconAdOptions iconAdOptions) throws RemoteException;

    void setAdSizes(AdSizes adSizes) throws RemoteException;

    void setVideoOptions(zzbdg zzbdgVar) throws RemoteException;

    void setPurchaseListener(zzbte zzbteVar) throws RemoteException;

    void setPlayStorePurchaseListener(zzbth zzbthVar, String str) throws RemoteException;

    void setAdMetadataListener(AdMetadataListener adMetadataListener) throws RemoteException;

    void setAppOpenListener(zzaws zzawsVar) throws RemoteException;

    void setCorrelator(Correlator correlator) throws RemoteException;

    void setPublisherIdListener(PublisherIdListener publisherIdListener) throws RemoteException;

    void setAdWebViewClient(AdWebViewClient adWebViewClient) throws RemoteException;

    void setWrappedView(IWrapper iWrapper) throws RemoteException;

    void setAdSize(AdSize adSize) throws RemoteException;

    /**
     * Load variant that takes an AdLoadListener alongside the request and has no return value.
     */
    void loadAd(AdRequest adRequest, AdLoadListener adLoadListener) throws RemoteException;

    void setAdEventListener(AdEventListener adEventListener) throws RemoteException;

    void setImpressionListener(ImpressionListener impressionListener) throws RemoteException;

    void setRewardedVideoListener(zzbwc zzbwcVar) throws RemoteException;
}
