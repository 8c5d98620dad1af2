// Library parts R8 merged into app.animation.GalleryUtils: reached only by library internals (kotlinx-coroutines dispatch internals, Guava/ExoPlayer checks and lenient format, Firebase measurement bundle helpers, Play-services ads flag and binder suppliers).
// Moved here unchanged from src/pending/java/app/animation/GalleryUtils.java; this folder is not compiled, the real library is used.
package app.animation;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import app.helper.FileUtils;
import app.media.bean.DirectoryBean;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import veldaren.calculatorvault.photovault.hider.R;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.business.setting.utils.devicemanager.DeviceManagerReceiver;
import common.PinyinHelper;
import drawable.PlaceholderDrawable;
import hooks.ErrorHooks;
import prefs.Prefs;
import res.ResourceUtils;
import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import app.coroutine.CancellableContinuation;
import app.coroutine.CoroutineContexts;
import app.coroutine.CoroutineJob;
import app.coroutine.Dispatchers;
import app.coroutine.EventLoop;
import app.coroutine.UndispatchedCoroutine;
import app.util.ArrayDeque2;
import ads.client.AdsSettingManagerProxy;
import adsconfig.AdsRuntimeConfig;
import adsconfig.AdsSettingsHolder;
import adsconfig.ImageLoaderListener;
import adsconfig.LogSink;
import trace.CoverCache;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.ads.zzcav;
import com.google.android.gms.internal.measurement.zzrg;
import continuation.Continuation;
import continuation.CoroutineContext;
import dispatch.CancellableContinuationImpl;
import dispatch.ThreadContextUtils;
import functions.Function1;
import iteration.ArrayIterator;
import iteration.IteratorBase;
import iteration.ReadOnlyIterator;
import predicates.Predicate;
import results.CollectionUtils;
import sources.Bundle2;
import sources.CombinedSource;
import suppression.SuppressionStrategy;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GalleryUtils implements ImageLoaderListener, LogSink, zzcav {
    public static final CoverCache UNDEFINED_MARKER = new CoverCache("UNDEFINED", 8);
    public static final CoverCache REUSABLE_CLAIMED_MARKER = new CoverCache("REUSABLE_CLAIMED", 8);
    
    /**
     * These three instances are separate objects from the one getInstance() creates lazily.
     */
    public static final GalleryUtils ACTIVE_INSTANCE = new GalleryUtils();
    public static final GalleryUtils SECOND_INSTANCE = new GalleryUtils();
    public static final GalleryUtils THIRD_INSTANCE = new GalleryUtils();

   public static GalleryUtils instance;

    /**
     * Records var1 as suppressed by var0. Both must be non-null. The identity check avoids
     * self-suppression, which Throwable.addSuppressed rejects.
     */
    public static final void manageResult(Throwable var0, Throwable var1) {
        Intrinsics.checkNotNullParameter(var0, "<this>");
        Intrinsics.checkNotNullParameter(var1, "exception");
        if (var0 != var1) {
            SuppressionStrategy.INSTANCE.addSuppressed(var0, var1);
        }
    }
    public static void resumeCancellableDefault(Continuation var0, Object var1, Function1 var2, int var3) {
        resumeCancellable(var0, var1, null);
    }

    /**
     * A CancellableContinuationImpl either goes through its dispatcher or runs on this thread's
     * event loop. Any other continuation is resumed directly.
     */
    public static final void resumeCancellable(Continuation var0, Object var1, Function1 var2) {
        if (var0 instanceof CancellableContinuationImpl) {
            // 不需要分派时，在当前线程的事件循环中直接恢复
            CancellableContinuationImpl var3 = (CancellableContinuationImpl)var0;
            // var2, when given, is folded into the stored state together with the result.
            Object var4 = Intrinsics.toState(var1, var2);
            // State and resume mode are stored before dispatch because the dispatcher runs var3
            // later.
            if (var3.dispatcher.isDispatchNeeded(var3.getContext())) {
                var3.state = var4;
                var3.resumeMode = 1;
                var3.dispatcher.dispatch(var3.getContext(), var3);
            } else {
                Dispatchers var5 = Dispatchers.INSTANCE;
                EventLoop var6 = Dispatchers.eventLoop();
                // If an unconfined loop is already running on this thread, var3 is queued rather
                // than resumed inline, so nested resumes do not deepen the stack.
                if (var6.isUnconfinedLoopActive()) {
                    var3.state = var4;
                    var3.resumeMode = 1;
                    ArrayDeque2 var7 = var6.unconfinedQueue;
                    // The queue is created on first use.
                    if (var7 == null) {
                        var7 = new ArrayDeque2<>();
                        var6.unconfinedQueue = var7;
                    }

                    var7.addLast(var3);
                } else {
                    // The use count marks this loop as busy. Every path out decrements it exactly
                    // once: after the try block, or just before a rethrow.
                    var6.incrementUseCount(true);
                    try {
                        CoroutineJob var10 = var3.getContext().get(CoroutineJob.Key.INSTANCE);
                        boolean var64;
                        // A job that is no longer active resumes the continuation with its
                        // cancellation exception instead of the result. The cancellation handler
                        // runs first.
                        if (var10 != null && !var10.isActive()) {
                            CancellationException var68 = var10.getCancellationException();
                            if (var4 instanceof CancellableContinuation) {
                                ((CancellableContinuation) var4).onCancellation.invoke(var68);
                            }
                            var3.resumeWith(CollectionUtils.createFailure(var68));
                            var64 = true;
                        } else {
                            var64 = false;
                        }
                        if (!var64) {
                            Continuation var74 = var3.continuation;
                            Object var13 = var3.countOrElement;
                            CoroutineContext var70 = var74.getContext();
                            // The coroutine's thread-context elements are installed for the
                            // duration of the resume.
                            Object var14 = ThreadContextUtils.updateThreadContext(var70, var13);
                            UndispatchedCoroutine var69;
                            if (var14 != ThreadContextUtils.NO_THREAD_ELEMENTS) {
                                var69 = CoroutineContexts.updateUndispatchedCompletion(var74, var70, var14);
                            } else {
                                var69 = null;
                            }

                            try {
                                var3.continuation.resumeWith(var1);
                            } finally {
                                // The context is restored unless an undispatched coroutine exists
                                // and has not yet cleared its thread-local.
                                if (var69 == null || var69.isThreadLocalCleared()) {
                                    ThreadContextUtils.restoreThreadContext(var70, var14);
                                }
                            }
                        }
                        // Queued unconfined work is drained before the use count is released.
                        while (var6.processUnconfinedEvent()) {
                        }
                    } catch (Throwable var62) {
                        try {
                            // Exceptions from the resume or the drain go to handleFatalException.
                            // If that throws too, the count is released before rethrowing.
                            var3.handleFatalException(var62, null);
                        } catch (Throwable var63) {
                            var6.decrementUseCount(true);
                            throw var63;
                        }
                    }
                    var6.decrementUseCount(true);
                }
            }
        } else {
            var0.resumeWith(var1);
        }

    }

    /**
     * 格式化字符串，依次用参数替换%s，多余的参数追加在末尾
     */
    public static String formatMessage(final String s, Object... array) {
        // Each %s is replaced with the next argument in order. Leftover arguments are appended as
        // " [a, b]", and extra %s markers stay as they are. formatMessage("a%sb", 1, 2) gives "a1b
        // [2]". A null template becomes "null".
        final String value = String.valueOf(s);
        if (array == null) {
            array = new Object[]{"(Object[])null"};
        } else {
            // Arguments are converted to strings in place, so a caller-supplied array is modified.
            // null becomes "null". A toString that throws is logged and replaced by a marker
            // naming the class and the exception.
            for (int i = 0; i < array.length; ++i) {
                Object o = array[i];
                if (o == null) {
                    o = "null";
                } else {
                    try {
                        o = o.toString();
                    } catch (Exception ex) {
                        final String string = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
                        Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + string, ex);
                        o = "<" + string + " threw " + ex.getClass().getName() + '>';
                    }
                }
                array[i] = o;
            }
        }
        // The capacity guesses 16 characters per argument; the builder grows past that if needed.
        final StringBuilder sb = new StringBuilder(value.length() + 16 * array.length);
        int n = 0;
        int n2;
        int n3;
        for (n2 = 0; n2 < array.length; ++n2, n = n3) {
            n3 = value.indexOf("%s", n);
            if (n3 == -1) {
                break;
            }
            sb.append(value, n, n3);
            sb.append(array[n2]);
            // Skips the two characters of %s so the next search starts after it.
            n3 += 2;
        }
        sb.append(value, n, value.length());
        if (n2 < array.length) {
            sb.append(" [");
            sb.append(array[n2]);
            for (int n4 = n2 + 1; n4 < array.length; ++n4) {
                sb.append(", ");
                sb.append(array[n4]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Both passes run from the end, so a removal never shifts an index still to be visited. First,
     * elements above i2 are removed when predicate matches. Then every element in [i, i2) is
     * removed unconditionally, and the element at i2 is neither tested nor removed. With 6
     * elements, i = 1 and i2 = 3, indices 5 and 4 are tested, then 2 and 1 are removed. Requires 0
     * <= i <= i2 <= size.
     */
    public static void removeIfInRange(List list, Predicate predicate, int i, int i2) {
        int size = list.size() - 1;
        while (size > i2) {

            if (predicate.apply(list.get(size))) {
                list.remove(size);
                size--;
            } else {
                size--;
            }
        }
        for (int size2 = i2 - 1; size2 >= i; size2--) {

            list.remove(size2);

        }
    }
    public static Bundle2 combineSources(Bundle2... bundle2Arr) {
        // Arrays.asList is backed by the argument array, so later writes to that array show
        // through the combined source.
        return new CombinedSource(Arrays.asList(bundle2Arr));
    }
    public static int hashLong(long j) {
        // Folds the high 32 bits into the low ones, as Long.hashCode does: 1L << 32 gives 1, and
        // -1L gives 0.
        return (int) (j ^ (j >>> 32));
    }
    public static Object firstOrDefault(Iterable iterable, Object t) {
        // The iterable must be an IteratorBase.IterableWrapper, or the cast throws. An empty one
        // returns t.
        IteratorBase.WrappedIterable wrapped = (IteratorBase.IterableWrapper) iterable;
        ReadOnlyIterator<Object> it = new ArrayIterator(wrapped);
        return it.hasNext() ? it.next() : t;
    }
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        // Two nulls are equal; a null against a non-null is not.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }
    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }
    public static void checkArgumentWithMessage(boolean z, Object obj) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }
    public static Object requireNonNullWithMessage(Object obj, Object obj2) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(obj2));
        }
        return obj;
    }
    public static Object getBundleValue(Bundle bundle, String str, Class cls, Object obj) {
        // A missing key and a key holding null both return the default. A subclass of cls is
        // accepted. Any other type throws IllegalStateException naming the key and both types.
        Object obj2 = bundle.get(str);
        if (obj2 == null) {
            return obj;
        }
        if (cls.isAssignableFrom(obj2.getClass())) {
            return obj2;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{str, cls.getCanonicalName(), obj2.getClass().getCanonicalName()}));
    }
    public static void putBundleValue(Bundle bundle, Object obj) {
        // Only Double and Long keep their type under "value". Every other object, Integer
        // included, is stored as its toString, and a null obj throws NullPointerException.
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }
    public static int checkElementIndex(int i, int i2, int i3) {
        // The valid range runs from i2 inclusive to i3 exclusive. i is returned unchanged.
        if (i < i2 || i >= i3) {
            throw new IndexOutOfBoundsException();
        }
        return i;
    }
    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }
    public static Object checkStateNotNull(Object obj) {
        if (obj != null) {
            return obj;
        }
        throw new IllegalStateException();
    }

    @Override
    public String getValue(String str, String str2) {
        return null;
    }

    @Override
    public Object zza() {
        AdsSettingsHolder holder = AdsRuntimeConfig.settingsHolder;
        return zzrg.zzd();
    }

    @Override
    public Object zza (Object obj) {
        AdsSettingManagerProxy iInterface;
        IInterface queryLocalInterface;
        IBinder iBinder;
        // null maps to null. An in-process binder yields its local interface directly; a remote
        // one is wrapped in a new AdsSettingManagerProxy.
        if (obj == null) {
            iInterface = null;
        }else {
            iBinder = (IBinder) obj;
             queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
            if (queryLocalInterface instanceof AdsSettingManagerProxy) {
                iInterface = (AdsSettingManagerProxy) queryLocalInterface;
            } else {
                iInterface = new AdsSettingManagerProxy(iBinder);
            }
        }
        return iInterface;
    }
}
