/*
 * Keeps a persisted running total of ad revenue values and sends it to Firebase Analytics as
 * Total_Ads_Revenue_001 once it reaches 0.01. It also turns a stored, XOR-encoded per-placement
 * list into an ordered map of ad-unit values, and logs "core_event" analytics carrying a first-run
 * tag. initCoreEventTag writes that tag once, and logCoreEvent later loads it into the static
 * coreEventTag and tagDay caches. The revenue path shares lazily created preferences and an editor
 * held in TaiChiStore.
 */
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


import kotlin.text.StringsKt;

import views.ViewBindings;

public class AdRevenueHelper {

	public static long lastEventTime;

	public static final AdRevenueHelper INSTANCE;

	/**
	 * Day number parsed from the part of coreEventTag before the first underscore. It stays -1
	 * until a parse succeeds, and is set to -1 when the tag is null.
	 */
	public static int tagDay;

	/**
	 * In-memory copy of the "core_event_tag" preference. While it is empty, logCoreEvent reads the
	 * preference again on every call.
	 */
	public static String coreEventTag = "";

	static {
		INSTANCE = new AdRevenueHelper();
		lastEventTime = -1L;
		tagDay = -1;
	}

	public AdRevenueHelper() {
	}

	/**
	 * Adds params' "value" (read as a double, narrowed to float) to the stored "taichiTroasCache"
	 * total and returns the new sum. If the sum is at least 0.01 it is logged in USD and the cache
	 * resets to 0; otherwise the sum is stored for the next call.
	 */
	public static final float updateTroasCache(Context context, Bundle params) {
		SharedPreferences preferences;
		SharedPreferences.Editor editor;
		float current = (float) params.getDouble("value");
		// The preferences are created on first use and kept in TaiChiStore, so later calls and the
		// editor branches reuse the same instance.
		if (TaiChiStore.taiChiPreferences == null) {
			TaiChiStore.taiChiPreferences = context.getSharedPreferences("sp_tai_chi", Context.MODE_PRIVATE);
		}
		preferences = TaiChiStore.taiChiPreferences;
		Intrinsics.checkNotNull(preferences);
		float last = preferences.getFloat("taichiTroasCache", 0.0F);
		float computed = last + current;

		String tag = "TaiChi";
		String taiChiLog = "TaiChiHelper admobStatistic last=" + last + " curr=" + current + " all=" + computed;

		// Debug output is written only while UpdateChecker.checking is set.
		if (UpdateChecker.checking) {
            Log.e(tag, taiChiLog);
        }

        // Example: a cache of 0.004 plus 0.003 gives 0.007, which is stored. A later 0.005 makes
        // 0.012, which is sent, and the cache returns to 0.
        if (computed >= 0.01) {
			Bundle bundle = new Bundle();
			bundle.putDouble("value", computed);
			bundle.putString("currency", "USD");
			FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
			firebaseAnalytics.logEvent("Total_Ads_Revenue_001", bundle);

            taiChiLog = "sendEvent--Total_Ads_Revenue_001 | " + bundle;

			if (UpdateChecker.checking) {
                Log.e(tag, taiChiLog);
            }

			// The editor is also created lazily, making sure the preferences exist first.
			if (TaiChiStore.taiChiEditor == null) {
                if (TaiChiStore.taiChiPreferences == null) {
                    TaiChiStore.taiChiPreferences = context.getSharedPreferences("sp_tai_chi", Context.MODE_PRIVATE);
                }
                preferences = TaiChiStore.taiChiPreferences;
                Intrinsics.checkNotNull(preferences);
                TaiChiStore.taiChiEditor = preferences.edit();
            }
			editor = TaiChiStore.taiChiEditor;
			Intrinsics.checkNotNull(editor);
			editor.putFloat("taichiTroasCache", 0.0F).apply();
			return computed;
		}
		if (TaiChiStore.taiChiEditor == null) {
			if (TaiChiStore.taiChiPreferences == null) {
				TaiChiStore.taiChiPreferences = context.getSharedPreferences("sp_tai_chi", Context.MODE_PRIVATE);
			}
			preferences = TaiChiStore.taiChiPreferences;
			Intrinsics.checkNotNull(preferences);
			TaiChiStore.taiChiEditor = preferences.edit();
		}
		editor = TaiChiStore.taiChiEditor;
		Intrinsics.checkNotNull(editor);
		editor.putFloat("taichiTroasCache", computed).apply();
		return computed;
	}

	/**
	 * Reads a string from SettingsStore under a key derived from the package name and XORs it back
	 * into JSON text. It then walks the array stored under placementId, in order. Each accepted
	 * entry becomes a key built from its prefix, mapped to the resolved remainder of the entry.
	 * LinkedHashMap keeps the array order. Any exception, such as malformed JSON, stops the walk
	 * and returns whatever entries were added so far.
	 */
	public static final LinkedHashMap loadAdOrderKeys(Context context, String adType, String placementId) {
		LinkedHashMap linkedHashMap = new LinkedHashMap();
		String packageName = context.getPackageName();
		try {
			String encrypted = SettingsStore.getString(ErrorHooks.encodeKey(packageName), "");
			StringBuilder baseOrder = new StringBuilder();
			int i = 0;
			// XOR the stored value with the package name, repeated as needed
			while (true) {
				int length = encrypted.length();
				if (i >= length) {
					break;
				}
				char charAt = encrypted.charAt(i);
				char[] charArray = packageName.toCharArray();
				int length2 = charArray.length;
				// i % length2 wraps around the package name, so a string longer than the name
				// reuses its characters from the start.
				baseOrder.append((char) (charArray[i % length2] ^ charAt));
				i++;
			}
			String allOrder = baseOrder.toString();
			boolean isEmpty = false;

			Intrinsics.checkNotNullExpressionValue(allOrder, "allOrder");
			if (allOrder.length() == 0) {
				isEmpty = true;
			}
			if (!isEmpty) {
				JSONObject jSONObject = new JSONObject(allOrder);
				if (jSONObject.has(placementId)) {
					JSONArray jSONArray = jSONObject.getJSONArray(placementId);
					int length3 = jSONArray.length();
					if (length3 > 0) {
						int i2 = 0;
						while (true) {
							int i3 = i2 + 1;
							String order = jSONArray.getString(i2);
							Intrinsics.checkNotNullExpressionValue(order, "order");
							// "pub" is removed from adType before matching. An adType of "pubX"
							// therefore accepts every entry containing "X".
							if (StringsKt.contains(order, StringsKt.replace(adType, "pub", "", false), false)) {
								// The six prefixes are tried in turn, and isAllowed runs only
								// after a prefix matches. An entry with no matching prefix, or one
								// refused by isAllowed, adds nothing.
								if (StringsKt.startsWith(order, "am1-n-", false) && EventLogger.isAllowed(context, placementId, order)) {
									String replaceKey = ViewBindings.resolveValue(StringsKt.replace(order, "am1-n-", "", false));
									linkedHashMap.put(new ErrorHooks("am1-n-"), replaceKey);
								} else {
									if (StringsKt.startsWith(order, "am1-nb-", false) && EventLogger.isAllowed(context, placementId, order)) {
										String adUnitId = ViewBindings.resolveValue(StringsKt.replace(order, "am1-nb-", "", false));
										linkedHashMap.put(new ErrorHooks("am1-nb-"), adUnitId);
									} else if (StringsKt.startsWith(order, "am1-b-", false) && EventLogger.isAllowed(context, placementId, order)) {
										String replaceKey = ViewBindings.resolveValue(StringsKt.replace(order, "am1-b-", "", false));
										linkedHashMap.put(new ErrorHooks("am1-b-"), replaceKey);
									} else if (StringsKt.startsWith(order, "am1-i-", false) && EventLogger.isAllowed(context, placementId, order)) {
										String adUnitId2 = ViewBindings.resolveValue(StringsKt.replace(order, "am1-i-", "", false));
										linkedHashMap.put(new ErrorHooks("am1-i-"), adUnitId2);
									} else if (StringsKt.startsWith(order, "am1-v-", false) && EventLogger.isAllowed(context, placementId, order)) {
										String replaceKey2 = ViewBindings.resolveValue(StringsKt.replace(order, "am1-v-", "", false));
										linkedHashMap.put(new ErrorHooks("am1-v-"), replaceKey2);
									} else if (StringsKt.startsWith(order, "am1-o-", false) && EventLogger.isAllowed(context, placementId, order)) {
										String adUnitId3 = ViewBindings.resolveValue(StringsKt.replace(order, "am1-o-", "", false));
										linkedHashMap.put(new ErrorHooks("am1-o-"), adUnitId3);
									}
								}
							}
							if (i3 >= length3) {
								break;
							}
							i2 = i3;
						}
					}
				}
			}
		} catch (Exception exception) {
			// Errors are printed rather than thrown, so callers always get a map, possibly empty.
			exception.printStackTrace();
		}
		return linkedHashMap;
	}

	/**
	 * Logs eventName with the core tag as its value unless the tag is empty in preferences, or the
	 * tag's day is more than 35 whole days before today. The day part is parsed once and cached in
	 * tagDay.
	 */
	public static final void logCoreEvent(Context context, String eventName) {
		try {
			String coreTag = coreEventTag;
			boolean isEmpty = false;

			// A null tag skips the preference load and goes straight to day parsing, which yields
			// -1.
			if (coreTag != null && coreTag.length() == 0) {
				isEmpty = true;
			}
			if (isEmpty) {
				// getString defaults to "", so a missing key also returns early here.
				String tagFromPrefs = SettingsStore.getPreferences(context).getString("core_event_tag", "");
				// only a stored but empty tag stops the event here
				if (tagFromPrefs == null || tagFromPrefs.length() != 0) {
					isEmpty = false;
				}
				if (isEmpty) {
					return;
				}
				coreEventTag = tagFromPrefs;
			}
			if (tagDay == -1) {
				String firstPart;
				int tagDayInt;
				String tagStr = coreEventTag;
				// A non-numeric first part makes parseInt throw. The outer catch swallows it,
				// tagDay stays -1, and the next call tries to parse again.
				if (tagStr != null && (firstPart = (String) StringsKt.split(tagStr, new String[]{"_"}, false, 0).get(0)) != null) {
					tagDayInt = Integer.parseInt(firstPart);
				} else {
					tagDayInt = -1;
				}
				tagDay = tagDayInt;
			}
			int storedTagDay = tagDay;
			if (storedTagDay != -1) {
				int today = GalleryUtils.getTodayDateInt();
				long tagMillis = GalleryUtils.dateIntToMillis(storedTagDay);
				// Dividing by 86400000 ms truncates to whole days. At exactly 35 days the event is
				// still logged; at 36 it is dropped.
				long diffDays = (GalleryUtils.dateIntToMillis(today) - tagMillis) / 86400000L;
				if ((int) diffDays > 35) {
					return;
				}
			}
			Bundle bundle = new Bundle();
			bundle.putString(eventName, coreEventTag);
			EventLogger.logEvent(context, "core_event", bundle, false);
			DiagnosticsHelper.getInstance().logDebug("eventName:" + eventName + " tag:" + coreEventTag);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Runs only when "core_event_tag" is absent. It stores today's date integer and the app
	 * version code as "day_version", then logs first_open.
	 */
	public static final void initCoreEventTag(Context context) {
		try {
			SharedPreferences preferences = SettingsStore.getPreferences(context);
			if (!preferences.contains("core_event_tag")) {
				String todayDate = String.valueOf(GalleryUtils.getTodayDateInt());
				int i = 0;
				try {
					PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					if (Build.VERSION.SDK_INT >= 28) {
						// The long version code is cast to int, which keeps only its low 32 bits.
						// If the package lookup fails, the version stays 0.
						i = (int) packageInfo.getLongVersionCode();
					} else {
						i = packageInfo.versionCode;
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				String appVer = String.valueOf(i);
				preferences.edit().putString("core_event_tag", todayDate + '_' + appVer).apply();
				// apply updates the in-memory preferences at once, so logCoreEvent can read the
				// tag just written.
				logCoreEvent(context, "first_open");
			}
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

}
