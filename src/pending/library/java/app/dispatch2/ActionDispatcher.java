// Library parts R8 merged into app.dispatch2.ActionDispatcher: reached only by library internals (Crashlytics analytics wiring, Firebase transport store, ExoPlayer listeners and frame-release helper, Firebase Remote Config and Crashlytics tasks, Pigeon and Flutter path_provider handlers).
// Moved here unchanged from src/pending/java/app/dispatch2/ActionDispatcher.java; this folder is not compiled, the real library is used.
package app.dispatch2;

import callback.ValueCallback;
import com.lorvizo.bases.widge.NumberPickerView;
import com.lorvizo.gallery.details.dialog.SlideshowSelectDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Display;
import bridge.HostApi;
import checks.ArgumentChecks;
import errors.ErrorLists;
import j8.o_2;
import nd.m0_2;
import q6.u_2;
import text.TextDecoder;
import u6.c0_2;
import u6.j1_2;
import u6.m1_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class ActionDispatcher implements ValueCallback, u_2.b_2, j8.n_2.b_2, j8.n_2.a_2, k8.j_2.b_2.a_2, ld.a_2, sa.a_2, sa.h_2, NumberPickerView.ValueChangeListener, vn.a_2.d_2 {
    public final int mode;
    public final Object target;

    public ActionDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override // ld.a_2
    public void a(String str, Bundle bundle) {
        ((jd.a_2) this.target).b.a(str, bundle);
    }

    @Override // q6.u_2.b_2
    public Object apply(Object obj) {
        u_2 databaseStore = (u_2) this.target;
        Cursor cursor = (Cursor) obj;
        g6.b_2 storeLogger = u_2.f;
        Objects.requireNonNull(databaseStore);
        // Column 0 must be an int id and column 1 a string; each row is reported as
        // MESSAGE_TOO_OLD. An empty cursor reports nothing.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            databaseStore.a(i, m6.c_2.a_2.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override // j8.n_2.b_2
    public void c(Object obj, j8.i_2 result) {
        c0_2 mediaHost = (c0_2) this.target;
        ((m1_2.d_2) obj).a0(mediaHost.f, new m1_2.c_2(result));
    }

    public void e(Display display) {
        k8.j_2 frameReleaseHelper = (k8.j_2) this.target;
        Objects.requireNonNull(frameReleaseHelper);
        if (display != null) {
            // Converts the refresh rate to a frame period in nanoseconds. At 60 Hz this is 1e9 /
            // 60 = 16,666,666 ns, and l becomes 80% of it: 16,666,666 * 80 / 100 = 13,333,332.
            long refreshRate = (long) (1.0E9d / ((double) display.getRefreshRate()));
            frameReleaseHelper.k = refreshRate;
            frameReleaseHelper.l = (refreshRate * 80) / 100;
            return;
        }
        o_2.g("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // With no display, both fields get the same value, Long.MIN_VALUE + 1, instead of a
        // computed period.
        frameReleaseHelper.k = -9223372036854775807L;
        frameReleaseHelper.l = -9223372036854775807L;
    }

    @Override // sa.h_2
    public sa.i_2 h(Object obj) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 holder = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
        le.e_2 remoteEvent = (le.e_2) obj;
        int[] iArr = com.google.firebase.remoteconfig.internal.b_2.j;
        return sa.l_2.e(holder);
    }

    @Override // vn.a_2.d_2
    public void i(Object obj, vn.a_2.e_2 reply) {
        switch (this.mode) {
            case 11: {
                HostApi hostApi = (HostApi) this.target;
                HostApi.Companion companion = HostApi.Companion.INSTANCE;
                // Arguments are checked before the casts below. The list must hold a String key at
                // index 0 and a String value at index 1.
                ArgumentChecks.checkArguments("AWUEbHk=", "testflag", reply,
                        "HXUYbFJjCG4AbxMgBGVPYwZzRSBGb39uG25IbgZsGCAHeQRlUmsGdAJpCS4FbwNsAmNFaV1uLC44aRZ0T2sbdB9pGi4zbhA_Pg==",
                        "testflag", obj);
                List list = (List) obj;
                Object first = list.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNull(first,
                        TextDecoder.decode("HXUYbFJjCG4AbxMgBGVPYwZzRSBGb39uG25IbgZsGCAHeQRlUmsGdAJpCS41dB1pCWc=", "testflag"));
                String key = (String) first;
                Object second = list.get(1);
                kotlin.jvm.internal.Intrinsics.checkNotNull(second,
                        TextDecoder.decode("HXUYbFJjCG4AbxMgBGVPYwZzRSBGb39uG25IbgZsGCAHeQRlUmsGdAJpCS41dB1pCWc=", "testflag"));
                String value = (String) second;
                List wrapped;
                try {
                    // A failure from send is wrapped into an error list, so reply is still called
                    // exactly once.
                    hostApi.send(key, value);
                    wrapped = jp.k_2.l(null);
                } catch (Throwable e) {
                    wrapped = ErrorLists.wrap(e);
                }
                reply.g(wrapped);
                return;
            }
            default: {
                xn.a_2.b_2 api = (xn.a_2.b_2) this.target;
                ArrayList<Object> list = new ArrayList<>();
                try {
                    // On success, the cache directory path is at index 0. On failure, the error
                    // list replaces the whole list.
                    list.add(0, ((xn.b_2) api).a_5.getCacheDir().getPath());
                } catch (Throwable e) {
                    list = xn.a_2.a(e);
                }
                reply.g(list);
                return;
            }
        }
    }

    @Override // j8.n_2.a_2
    public void invoke(Object obj) {
        switch (this.mode) {
            case 3: {
                j1_2 state = (j1_2) this.target;
                m1_2.d_2 listener = (m1_2.d_2) obj;
                int d0 = c0_2.d0;
                listener.M(state.f);
                return;
            }
            case 4: {
                c0_2.c_2 inner = (c0_2.c_2) this.target;
                ((m1_2.d_2) obj).P(inner.this$0.L);
                return;
            }
            default: {
                v6.b_2.a_2 eventTime = (v6.b_2.a_2) this.target;
                ((v6.b_2) obj).R(eventTime);
                return;
            }
        }
    }

    @Override // sa.a_2
    public Object then(sa.i_2 task) {
        sa.j_2 taskCompletionSource = (sa.j_2) this.target;
        ExecutorService executorService = m0_2.a;
        // On success, the result is passed to the completion source. A task that did not succeed
        // and has no exception leaves the source untouched.
        if (task.q()) {
            Object result = task.n();
            taskCompletionSource.a.u(result);
            return null;
        } else if (task.m() == null) {
            return null;
        } else {
            Exception exception = task.m();
            taskCompletionSource.a.t(exception);
            return null;
        }
    }
}
