// Library parts R8 merged into app.detail.GalleryUtils: reached only by library internals (kotlinx-coroutines builders and withContext, Guava checks, Kotlin reflection and collection helpers, Glide MediaStore helpers, Play-services ads flag and binder suppliers).
// Moved here unchanged from src/pending/java/app/detail/GalleryUtils.java; this folder is not compiled, the real library is used.
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import analytics.AnalyticsHelper;
import app.common.StringUtils;
import app.global.MainApplication;
import app.helper.DateFormatUtil;
import app.helper.FileUtils;
import app.hider.HiderConfig;
import app.media.bean.VideoBean;
import app.router.Router;
import app.registry.ServiceRegistry;
import app.router.RouteRequest;
import app.startup.AdRevenueHelper;
import com.lorvizo.bases.router.provider.CloudProvider;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.bases.router.provider.SettingProvider;
import veldaren.calculatorvault.photovault.hider.R;
import com.lorvizo.gallery.details.FileDetailsActivity;
import hider.toast.ToastUtils;
import ui.sheet.AdCloseCallback;
import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Set;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.provider.MediaStore;
import ads.client.AdLoaderBuilderCreatorProxy;
import app.coroutine.c0_2;
import app.helper.AppHelper;
import com.google.android.gms.internal.ads.zzcav;
import com.google.android.gms.internal.measurement.zzoj;
import device.DeviceInfo;
import hooks.ErrorHooks;
import measurement.AdsRuntimeConfig;
import measurement.AdsSettingsHolder;
import measurement.LogSink;
import util.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DeferredCoroutine;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.LazyDeferredCoroutine;
import kotlinx.coroutines.LazyStandaloneCoroutine;
import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class GalleryUtils implements AdCloseCallback, LogSink, zzcav {
    public static final GalleryUtils instance = new GalleryUtils();
    public static final GalleryUtils sharedInstance = new GalleryUtils();

    public GalleryUtils() {
    }
    /**
     * Builds a Deferred. Bit 1 of flags selects an empty context to merge with the scope's, and
     * bit 2 selects the default start. A lazy start yields a coroutine that runs only when started
     * or awaited.
     */
    public static Deferred startCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int flags, Object obj) {
        // The passed context and start are used unless their flag bit selects the default.
        if ((flags & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((flags & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        // The scope's own context is the base, and the given context is added on top.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        DeferredCoroutine coroutine;
        if (start.isLazy()) {
            coroutine = new LazyDeferredCoroutine(newContext, block);
        } else {
            coroutine = new DeferredCoroutine(newContext, true);
        }
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    public static void checkArgument(boolean condition, String msg) {
        if (!condition) {
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Runs block in ctx merged into the caller's context. There are three paths: an unchanged
     * context runs in place, the same interceptor runs undispatched on this thread, and a
     * different interceptor is dispatched.
     */
    public static final Object withContextSuspend(CoroutineContext ctx, Function2 block, Continuation cont) {
        try {
            CoroutineContext originalCtx = cont.getContext();
            CoroutineContext combined = !CoroutineContextKt.hasCopyableElements(ctx)
                    ? originalCtx.plus(ctx)
                    : CoroutineContextKt.foldCopies(originalCtx, ctx, false);
            AppHelper.ensureActive(combined);
            Object res;
            // Identity check: merging a context that adds nothing yields the caller's own context
            // instance.
            if (combined == originalCtx) {
                ScopeCoroutine wrapper = new ScopeCoroutine(combined, cont);
                res = ErrorHooks.runUninterceptedOrReturn(wrapper, wrapper, block);
            } else {
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                // A different interceptor means the block has to run through that dispatcher, not
                // on the calling thread.
                if (!Checks.areEqual(combined.get(interceptorKey), originalCtx.get(interceptorKey))) {
                    DispatchedCoroutine safeCont = new DispatchedCoroutine(combined, cont);
                    c0_2.m(block, safeCont, safeCont, null, 4);
                    // Decision states: 0 undecided, 1 suspended, 2 resumed.
                    AtomicIntegerFieldUpdater decision = DispatchedCoroutine.e;
                    int suspended = 0;
                    // Whoever moves the state from 0 wins. A CAS to 1 means the caller suspends
                    // and is resumed later. Seeing 2 means the block already finished and its
                    // result can be read here.
                    while (true) {
                        int state = decision.get(safeCont);
                        if (state != 0) {
                            if (state != 2) {
                                throw new IllegalStateException("Already suspended".toString());
                            }
                            break;
                        }
                        if (DispatchedCoroutine.e.compareAndSet(safeCont, 0, 1)) {
                            suspended = 1;
                            break;
                        }
                    }

                    // The block completed before the caller could suspend, so its value is
                    // returned directly and a failure is rethrown as its cause.
                    if (suspended == 0) {
                        Object result = DeviceInfo.unwrap(safeCont.J());
                        if (result instanceof CompletedExceptionally) {
                            throw ((CompletedExceptionally) result).cause;
                        }
                        return result;
                    }
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }

                UndispatchedCoroutine coroutine = new UndispatchedCoroutine(combined, cont);
                CoroutineContext context = coroutine.c;
                // Thread-bound context elements are installed only while the block runs, and the
                // finally restores them even if it throws.
                Object oldValue = ThreadContextKt.updateThreadContext(context, null);
                try {
                    res = ErrorHooks.runUninterceptedOrReturn(coroutine, coroutine, block);
                } finally {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
            return res;
        } catch (Throwable e) {
            // Rethrows the original throwable unwrapped, checked ones included.
            throw rethrow(e);
        }
    }

    /**
     * The cast to T is erased, so no wrapping happens. The RuntimeException return type only lets
     * callers write "throw rethrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Narrows a long to char and rejects anything that does not survive the round trip: 65 gives
     * 'A', while 70000 truncates to 4464 and fails, and so does -1.
     */
    public static char toCharChecked(long ivalue) {
        char result = (char) (int) ivalue;
        ErrorHooks.checkArgument(((long) result) == ivalue, "Out of range: %s", ivalue);
        return result;
    }

    /**
     * Primitive classes are mapped to their wrappers, so int.class gives Integer.class. Any other
     * class is returned unchanged. The KClass must be a ClassReference or the cast throws.
     */
    public static final Class getJavaClass(KClass kClass) {
        Checks.checkNotNullParameter(kClass, "<this>");
        Class<?> jClass = ((ClassReference) kClass).getJClass();
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        String name = jClass.getName();
        Class boxedClass;
        switch (name) {
            case "boolean":
                boxedClass = Boolean.class;
                break;
            case "char":
                boxedClass = Character.class;
                break;
            case "byte":
                boxedClass = Byte.class;
                break;
            case "short":
                boxedClass = Short.class;
                break;
            case "int":
                boxedClass = Integer.class;
                break;
            case "float":
                boxedClass = Float.class;
                break;
            case "long":
                boxedClass = Long.class;
                break;
            case "double":
                boxedClass = Double.class;
                break;
            case "void":
                boxedClass = Void.class;
                break;
            default:
                boxedClass = jClass;
                break;
        }
        return boxedClass;
    }

    /**
     * Only content scheme URIs with the MediaStore authority qualify, and null gives false.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Builds a Job. Like startCoroutine, a passed context or start is kept when its bit is clear.
     */
    public static Job startCoroutineAsync(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int flags, Object obj) {
        if ((flags & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // The passed start is used unless bit 2 selects the default.
        if ((flags & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        StandaloneCoroutine coroutine;
        if (start.isLazy()) {
            coroutine = new LazyStandaloneCoroutine(newContext, block);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    /**
     * Both values must differ from Integer.MIN_VALUE, with the first at most 512 and the second at
     * most 384. Other negative values pass.
     */
    public static boolean isValidSize(int i, int i2) {
        return i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384;
    }

    /**
     * Sizes a hash table for a 0.75 load factor: 12 gives 17. Values below 3 just gain one, values
     * from 2^30 up give Integer.MAX_VALUE, and negative values come back unchanged.
     */
    public static final int roundUpCapacity(int minCapacity) {
        if (minCapacity >= 0) {
            if (minCapacity < 3) {
                return minCapacity + 1;
            }
            if (minCapacity < 1073741824) {
                return (int) ((float) minCapacity / 0.75F + 1.0F);
            }
            return Integer.MAX_VALUE;
        }
        return minCapacity;
    }

    @Override
    public Object zza() {
        AdsSettingsHolder holder = AdsRuntimeConfig.settingsHolder;
        return zzoj.zzv();
    }

    /**
     * null gives null. A binder from the same process already exposes the proxy through its local
     * interface and is reused, and any other binder is wrapped in a new proxy.
     */
    @Override
    public Object zza(Object obj) {
        AdLoaderBuilderCreatorProxy proxy;
        if (obj == null) {
            proxy = null;
        } else {
            IBinder binder = (IBinder) obj;
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
            if (localInterface instanceof AdLoaderBuilderCreatorProxy) {
                proxy = (AdLoaderBuilderCreatorProxy) localInterface;
            } else {
                proxy = new AdLoaderBuilderCreatorProxy(binder);
            }
        }
        return proxy;
    }
}
