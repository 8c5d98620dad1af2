// Library parts R8 merged into app.animation.SharedState: the measurement SDK's LogSink supplier.
// Moved here unchanged from src/pending/java/app/animation/SharedState.java; this folder is not compiled, the real library is used.
package app.animation;

import com.google.android.gms.internal.measurement.zzoj;

import pa.AdsRuntimeConfig;
import pa.AdsSettingsHolder;
import pa.LogSink;

public class SharedState implements LogSink {
    @Override
    public Object zza() {
        AdsSettingsHolder settings = AdsRuntimeConfig.settings;
        return zzoj.zzI();
    }
}
