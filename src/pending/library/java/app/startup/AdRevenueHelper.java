// Library parts R8 merged into app.startup.AdRevenueHelper: reached only by library internals (Firebase Analytics reserved user-property names, Glide application lifecycle, Egloo EGL config chooser, Play-services ads binder and flag suppliers).
// Moved here unchanged from src/pending/java/app/startup/AdRevenueHelper.java; this folder is not compiled, the real library is used.
package app.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.LinkedHashMap;
import analytics.EventLogger;
import app.animation.GalleryUtils;
import app.assets.DiagnosticsHelper;
import app.config.SettingsStore;
import app.config.TaiChiStore;
import app.update.UpdateChecker;
import hooks.ErrorHooks;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;
import strings.StringUtils;
import strings.StringsUtils;
import views.ViewBindings;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.os.IBinder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.gms.internal.ads.zzbsq;
import com.google.android.gms.internal.ads.zzcav;
import com.google.android.gms.internal.measurement.zzoj;
import java.util.Iterator;
import adsconfig.AdsRuntimeConfig;
import adsconfig.AdsSettingsHolder;
import adsconfig.LogSink;
import egl.EglConfigWrapper;
import egl.EglDisplayWrapper;
import egl.EglState;
import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import markers.ConstructorMarker;
import permissions.PermissionLogger;

public class AdRevenueHelper implements Lifecycle, LogSink, PermissionLogger, zzcav  {
	public static final String[] reservedEventNames;

	public static final String[] reservedParamNames;

	public static final AdRevenueHelper primaryInstance;

	public static final AdRevenueHelper secondaryInstance;

	static {
		reservedEventNames = new String[]{
				"firebase_last_notification",
				"first_open_time",
				"first_visit_time",
				"last_deep_link_referrer",
				"user_id",
				"last_advertising_id_reset",
				"first_open_after_install",
				"lifetime_user_engagement",
				"session_user_engagement",
				"non_personalized_ads",
				"ga_session_number",
				"ga_session_id",
				"last_gclid",
				"session_number",
				"session_id"
		};
		// Same count (15) and order as reservedEventNames. Both session_number entries reuse _sno
		// and _sid.
		reservedParamNames = new String[]{
				"_ln",
				"_fot",
				"_fvt",
				"_ldl",
				"_id",
				"_lair",
				"_fi",
				"_lte",
				"_se",
				"_npa",
				"_sno",
				"_sid",
				"_lgclid",
				"_sno",
				"_sid"
		};
		primaryInstance = new AdRevenueHelper(null);
		secondaryInstance = new AdRevenueHelper(null);
	}
	@Override // com.bumptech.glide.manager.Lifecycle
	public void removeListener(LifecycleListener listener) {

	}

	/**
	 * Starts the listener at once and keeps no reference, which is why removal has nothing to
	 * undo.
	 */
	@Override // com.bumptech.glide.manager.Lifecycle
	public void addListener(LifecycleListener listener) {
		listener.onStart();
	}

	/**
	 * Requests RGBA8888 for window and pbuffer surfaces, adding ES3 for major version 3 or higher.
	 * Returns null if selection fails or yields no config.
	 */
	public EglConfigWrapper chooseEglConfig(EglDisplayWrapper display, int majorVersion, boolean recordable) {
		int renderableType;
		Intrinsics.checkNotNullParameter(display, "display");
		if (majorVersion >= 3) {
			renderableType = EglState.es2Bit | EglState.es3Bit;
		} else {
			renderableType = EglState.es2Bit;
		}
		// When not recordable, the recordable key slot holds the list terminator, so EGL stops
		// reading there.
		int[] attribs = {
				EglState.redSizeKey,
				8,
				EglState.greenSizeKey,
				8,
				EglState.blueSizeKey,
				8,
				EglState.alphaSizeKey,
				8,
				EglState.surfaceTypeKey,
				EglState.windowBit | EglState.pbufferBit,
				EglState.renderableTypeKey,
				renderableType,
				// 12610 is EGL_RECORDABLE_ANDROID
				recordable ? 12610 : EglState.attribListEnd,
				recordable ? 1 : 0,
				EglState.attribListEnd
		};
		EglConfigWrapper[] configWrapperArr = new EglConfigWrapper[1];
		int[] numConfigs = new int[1];
		EGLConfig[] configs = new EGLConfig[1];
		boolean chooseConfig = EGL14.eglChooseConfig(display.eglDisplay, attribs, 0, configs, 0, 1, numConfigs, 0);
		if (chooseConfig) {
			// Wraps the single requested config, leaving null if EGL returned none.
			Iterator iterator = new IntRange(0, ArraysKt.getLastIndex(configWrapperArr)).iterator();
			while (iterator.hasNext()) {
				int index = ((IntIterator) iterator).nextInt();
				EGLConfig config = configs[index];
				configWrapperArr[index] = config == null ? null : new EglConfigWrapper(config);
			}
		}
		if (!chooseConfig) {
			return null;
		}
		return configWrapperArr[0];

	}

	@Override // adsconfig.LogSink
	public Object get() {
		AdsRuntimeConfig runtimeConfig = AdsSettingsHolder.runtimeConfig;
		return zzoj.zzo();
	}

	public AdRevenueHelper(ConstructorMarker marker) {
	}

	@Override // zzcav
	public Object zza(Object binder) {
		return zzbsq.zzb((IBinder) binder);
	}
}
