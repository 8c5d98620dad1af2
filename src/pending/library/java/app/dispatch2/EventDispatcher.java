// Library parts R8 merged into app.dispatch2.EventDispatcher: reached only by library internals (Crashlytics analytics-connector wiring, ExoPlayer listeners, Pigeon and Flutter path_provider handlers).
// Moved here unchanged from src/pending/java/app/dispatch2/EventDispatcher.java; this folder is not compiled, the real library is used.
package app.dispatch2;

import android.view.View;
import callback.ValueCallback;
import com.lorvizo.lock.ui.home.LockHomeActivity;
import app.dialog.DialogClickListener;
import android.util.Log;
import bridge.HostApi;
import checks.ArgumentChecks;
import errors.ErrorLists;
import text.TextDecoder;
import u6.c0_2;
import u6.h0;
import u6.j1_2;
import u6.m1_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class EventDispatcher implements ValueCallback, h0.e_2, j8.n_2.a_2, de.a_2.a_3, DialogClickListener, vn.a_2.d_2 {
    public final int mode;
    public final Object target;

    public EventDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override // de.a_2.a_3
    public void a(de.b_2 deferredValue) {
        jd.a_2 eventRegistry = (jd.a_2) this.target;
        Objects.requireNonNull(eventRegistry);
        Log.isLoggable("FirebaseCrashlytics", 3);
        ed.a_2 analyticsConnector = (ed.a_2) deferredValue.get();
        j2.a_2 connectorAdapter = new j2.a_2(analyticsConnector);
        jd.b_2 eventSender = new jd.b_2();
        // Registration is tried under "clx" first and then under "crash". If both return null,
        // nothing is wired and the registry keeps its previous sender and listeners.
        ed.a_2.a_3 e = analyticsConnector.e("clx", eventSender);
        if (e == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            e = analyticsConnector.e("crash", eventSender);
        }
        if (e != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            ld.d_2 listenerList = new ld.d_2();
            // Events passed through this limiter are spaced by a 500 ms window.
            ld.c_2 rateLimiter = new ld.c_2(connectorAdapter, 500, TimeUnit.MILLISECONDS);
            // Locks on the registry so that copying subscribers and swapping both registry fields
            // happen together. Only subscribers present at this moment are copied into the new
            // list.
            synchronized (eventRegistry) {
                for (md.a_2 subscriber : eventRegistry.d) {
                    listenerList.a(subscriber);
                }
                eventSender.b = listenerList;
                eventSender.a = rateLimiter;
                eventRegistry.c = listenerList;
                eventRegistry.b = rateLimiter;
            }
        }
    }

    @Override // vn.a_2.d_2
    public void i(Object obj, vn.a_2.e_2 reply) {
        switch (this.mode) {
            case 7: {
                HostApi hostApi = (HostApi) this.target;
                HostApi.Companion companion = HostApi.Companion.INSTANCE;
                ArgumentChecks.checkArguments("AWUEbHk=", "testflag", reply,
                        "HXUYbFJjCG4AbxMgBGVPYwZzRSBGb39uG25IbgZsGCAHeQRlUmsGdAJpCS4FbwNsAmNFaV1uLC44aRZ0T2sbdB9pGi4zbhA_Pg==",
                        "testflag", obj);
                // The key is read from index 0. A query result is wrapped into a one-element list,
                // and a thrown error is wrapped instead, so reply always gets exactly one list.
                Object first = ((List) obj).get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNull(first,
                        TextDecoder.decode("HXUYbFJjCG4AbxMgBGVPYwZzRSBGb39uG25IbgZsGCAHeQRlUmsGdAJpCS41dB1pCWc=", "testflag"));
                String key = (String) first;
                List list;
                try {
                    list = jp.k_2.l(hostApi.query(key));
                } catch (Throwable e) {
                    list = ErrorLists.wrap(e);
                }
                reply.g(list);
                return;
            }
            default: {
                xn.a_2.b_2 api = (xn.a_2.b_2) this.target;
                ArrayList<Object> list = new ArrayList<>();
                try {
                    // On failure, the error list replaces the list with the value.
                    list.add(0, yn.a_2.c(((xn.b_2) api).a_5));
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
            case 2: {
                j1_2 state = (j1_2) this.target;
                m1_2.d_2 listener = (m1_2.d_2) obj;
                int d0 = c0_2.d0;
                listener.f0(state.i.d);
                return;
            }
            case 3: {
                m7.a_2 request = (m7.a_2) this.target;
                ((m1_2.d_2) obj).j(request);
                return;
            }
            default: {
                v6.b_2.a_2 eventTime = (v6.b_2.a_2) this.target;
                ((v6.b_2) obj).q(eventTime);
                return;
            }
        }
    }
}
