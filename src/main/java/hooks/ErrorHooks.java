package hooks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.json.JSONObject;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/**
 * Hidden-string helper plus the small shared helpers that sit beside it.
 *
 * PASS-THROUGH: decode (and textOf, encodeKey, mapEventName) returns the text it was given. The app's
 * string decoder is not here, nothing is decoded, and a route or key hidden this way stays
 * unresolved.
 */
public class ErrorHooks {

    /**
     * Optional ad debug sinks: a message, an error, a revenue bundle and an impression record.
     * They stay null (and the ad classes skip them) until install sets them.
     */
    public static Function2<Context, String, Unit> writer;
    public static Function2<Context, Throwable, Unit> reader;
    public static Function2<Context, Bundle, Unit> file;
    public static Function1<JSONObject, Unit> content;

    /**
     * The ad classes read the sinks through this instance (secretFile.writer and so on); the
     * getters return the static sinks above.
     */
    public static final ErrorHooks secretFile = new ErrorHooks(null);

    /**
     * An ad-order key. It keeps no equality of its own, so every entry stays a distinct map key
     * even when two entries share a prefix.
     */
    public final String prefix;

    public ErrorHooks(String prefix) {
        this.prefix = prefix;
    }

    public Function2<Context, String, Unit> getWriter() {
        return writer;
    }

    public Function2<Context, Throwable, Unit> getReader() {
        return reader;
    }

    public Function2<Context, Bundle, Unit> getFile() {
        return file;
    }

    public Function1<JSONObject, Unit> getContent() {
        return content;
    }

    /**
     * Installs the ad debug sinks, which write to logcat under "ad_log".
     */
    public static void install(Activity activity) {
        writer = (context, message) -> {
            Log.d("ad_log", message);
            return Unit.INSTANCE;
        };
        reader = (context, error) -> {
            Log.e("ad_log", String.valueOf(error.getMessage()), error);
            return Unit.INSTANCE;
        };
        file = (context, bundle) -> {
            Log.d("ad_log", String.valueOf(bundle));
            return Unit.INSTANCE;
        };
        content = json -> {
            Log.d("ad_log", String.valueOf(json));
            return Unit.INSTANCE;
        };
    }

    /**
     * Pass-through: returns text unchanged; key is not used.
     */
    public static String decode(String text, String key) {
        return text;
    }

    /**
     * Pass-through, as decode.
     */
    public static String textOf(String text, String key) {
        return decode(text, key);
    }

    /**
     * Pass-through: the stored-value key is the name itself.
     */
    public static String encodeKey(String name) {
        return name;
    }

    /**
     * Pass-through: the event name is sent as it is.
     */
    public static String mapEventName(String name) {
        return name;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Splits seconds into {hours, minutes, seconds}, e.g. 3725 gives {1, 2, 5}.
     */
    public static int[] toHourMinuteSecond(int seconds) {
        return new int[]{seconds / 3600, seconds % 3600 / 60, seconds % 60};
    }

    /**
     * True for the full-screen ad activity of the ads SDK.
     */
    public static boolean isSpecialActivity(Activity activity) {
        return "com.google.android.gms.ads.AdActivity".equals(activity.getClass().getName());
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws IllegalArgumentException with the formatted message when expression is false.
     */
    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /**
     * Runs block on this thread with coroutine as its completion; returns the result, or
     * COROUTINE_SUSPENDED when the block suspends.
     */
    public static <T, R> Object runUninterceptedOrReturn(ScopeCoroutine<? super T> coroutine, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ?> block) {
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block);
    }

    /**
     * Loads model into view under the cache key; error shows on failure and, when placeholder is
     * true, also while loading.
     */
    public static void loadCover(ImageView view, Drawable error, boolean placeholder, Object model, String key) {
        RequestBuilder<Drawable> request = Glide.with(view).load(model).signature(new ObjectKey(key)).error(error);
        if (placeholder) {
            request = request.placeholder(error);
        }
        request.into(view);
    }

    /**
     * Loads the image at path into view; error shows on failure.
     */
    public static void loadImage(ImageView view, Drawable error, String path) {
        Glide.with(view).load(path).error(error).into(view);
    }

    /**
     * Writes a SafeParcelable object header with the given id and returns the start position
     * for finishObjectHeader.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> list, boolean writeNull) {
        SafeParcelWriter.writeTypedList(parcel, id, list, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }
}
