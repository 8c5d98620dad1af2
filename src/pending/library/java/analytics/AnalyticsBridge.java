/*
 * Adapts a measurement object to the AnalyticsDelegate interface. Every override forwards its
 * arguments unchanged to one method of the object passed to the constructor and returns that
 * method's result. No other state is kept, and no checks, conversions or threading are added. Null
 * or invalid arguments therefore behave exactly as the underlying object handles them.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;

import java.util.List;
import java.util.Map;

import tracking.AnalyticsDelegate;

public final class AnalyticsBridge implements AnalyticsDelegate {
    /**
     * Set once in the constructor; it is the only target of every delegate call.
     */
    public final zzef measurement;

    @Override // tracking.AnalyticsDelegate
    public final int getMaxUserProperties(String name) {
        return this.measurement.zza(name);
    }

    @Override // tracking.AnalyticsDelegate
    public final void logEvent(String source, String name, Bundle params) {
        this.measurement.zzz(source, name, params);
    }

    @Override // tracking.AnalyticsDelegate
    public final void setUserProperty(String source, String name, Bundle params) {
        this.measurement.zzw(source, name, params);
    }

    public AnalyticsBridge(zzef measurement) {
        this.measurement = measurement;
    }

    @Override // tracking.AnalyticsDelegate
    public final long getCurrentTimeMillis() {
        return this.measurement.zzb();
    }

    @Override // tracking.AnalyticsDelegate
    public final String getAppInstanceId() {
        return this.measurement.zzm();
    }

    @Override // tracking.AnalyticsDelegate
    public final String getAppId() {
        return this.measurement.zzn();
    }

    @Override // tracking.AnalyticsDelegate
    public final String getAppName() {
        return this.measurement.zzo();
    }

    @Override // tracking.AnalyticsDelegate
    public final String getGmpAppId() {
        return this.measurement.zzp();
    }

    @Override // tracking.AnalyticsDelegate
    public final void setUserId(String id) {
        this.measurement.zzv(id);
    }

    @Override // tracking.AnalyticsDelegate
    public final void clearConditionalUserProperty(String name) {
        this.measurement.zzx(name);
    }

    @Override // tracking.AnalyticsDelegate
    public final void setConditionalUserProperty(Bundle bundle) {
        // The bundle is passed as is, so its keys must already be in the form the measurement
        // object expects.
        this.measurement.zzE(bundle);
    }

    @Override // tracking.AnalyticsDelegate
    public final List getConditionalUserProperties(String source, String name) {
        return this.measurement.zzq(source, name);
    }

    @Override // tracking.AnalyticsDelegate
    public final Map getUserProperties(String source, String name, boolean includeAll) {
        // includeAll is passed as the third argument, and the returned untyped Map comes straight
        // from the measurement object.
        return this.measurement.zzr(source, name, includeAll);
    }
}
