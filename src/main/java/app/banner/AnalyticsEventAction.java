/*
 * Function1 callback that takes a JSONObject, adds two entries under keys produced by
 * ErrorHooks.textOf (a fixed text value and the current time in milliseconds), and sends the
 * object's JSON text to the shared AdLoader in FlutterBridge.adLoader. When no loader is set, the
 * stamped object is dropped. Any exception, checked or not, reaches the caller unchanged through
 * rethrow.
 */
package app.banner;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import app.ads.bridge.AdLoader;
import app.ads.bridge.FlutterBridge;
import hooks.ErrorHooks;

public class AnalyticsEventAction implements Function1 {
    @Override
    public Object invoke(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            // A null argument fails here, before the object is changed.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jSONObject, ErrorHooks.textOf("GXMbbj1iA2UNdA==", "testflag"));
            // put changes the caller's own object, and a value already stored under the same key
            // is replaced.
            jSONObject.put(ErrorHooks.textOf("EGE=", "testflag"), ErrorHooks.textOf("EGEAZS1hZA==", "testflag"));
            jSONObject.put(ErrorHooks.textOf("cw==", "testflag"), System.currentTimeMillis());
            AdLoader adLoader = FlutterBridge.adLoader;
            if (adLoader != null) {
                String code = ErrorHooks.textOf("MA==", "testflag");
                String payload = jSONObject.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(payload, ErrorHooks.textOf("GXMbbj1iA2UNdEl0CVMbcg5uVigp", "testflag"));
                // The JSON text is built once, after both entries are added, so the loader
                // receives them.
                adLoader.dispatch(code, payload);
            }
            // Returns null whether or not a loader was present.
            return null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
