// Library parts R8 merged into app.crash.CrashTask: reached only by library internals (Firebase transport SQLite store, Pigeon replies, Flutter path_provider, ExoPlayer listeners, Crashlytics report upload).
// Moved here unchanged from src/pending/java/app/crash/CrashTask.java; this folder is not compiled, the real library is used.
package app.crash;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import java.util.List;
import java.util.Objects;
import app.cloud3.MediaFolderCache;
import app.cloud3.MediaIndexer;
import app.batch.BatchCallback;
import listener.InstallStateListener;
import listener.UpdateStatusListener;
import update.AppUpdater;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import androidx.arch.core.util.Function;
import java.io.File;
import java.util.ArrayList;
import nd.l0_2;
import plugin.CallbackRegistry;
import security.StringDecoder;
import u6.m1_2;

public final class CrashTask implements Function, BatchCallback, ActivityResultCallback, q6.u_2.b_2, j8.n_2.a_2,
        sa.a_2, com.google.android.gms.tasks.OnSuccessListener, vn.a_2.e_2, vn.a_2.d_2 {
    public final Object target;
    public final int kind;

    public CrashTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Statement order: dropped events are deleted first, then the upload time from store.b.a() is
     * stamped. That value is spliced into the SQL text rather than bound.
     */
    @Override
    public Object apply(Object o) {
        q6.u_2 store = (q6.u_2) target;
        SQLiteDatabase database = (SQLiteDatabase) o;
        g6.b_2 encoding = q6.u_2.f;
        Objects.requireNonNull(store);
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute();
        return null;
    }

    @Override
    public void g(Object o) {
        kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) target;
        CallbackRegistry registry = CallbackRegistry.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, StringDecoder.reveal("V2MVbB5iCGNr", "testflag"));
        callback.invoke();
    }

    /**
     * Replies with a list whose single element is the list of external cache paths. Null entries,
     * which stand for unavailable storage, are skipped.
     */
    @Override
    public void i(Object o, vn.a_2.e_2 reply) {
        xn.a_2.b_2 api = (xn.a_2.b_2) target;
        ArrayList<Object> list = new ArrayList<>();
        try {
            xn.b_2 provider = (xn.b_2) api;
            Objects.requireNonNull(provider);
            ArrayList paths = new ArrayList<>();
            for (File file : provider.a_5.getExternalCacheDirs()) {
                if (file != null) {
                    paths.add(file.getAbsolutePath());
                }
            }
            list.add(0, paths);
        } catch (Throwable error) {
            list = xn.a_2.a(error);
        }
        reply.g(list);
    }

    /**
     * Kind 5 passes target as k8.q_2 to h. Every other kind passes it as an event time to n0.
     */
    @Override
    public void invoke(Object o) {
        switch (kind) {
            case 5:
                {
                    k8.q_2 size = (k8.q_2) target;
                    ((m1_2.d_2) o).h(size);
                    return;
                }
            default:
                {
                    v6.b_2.a_2 eventTime = (v6.b_2.a_2) target;
                    ((v6.b_2) o).n0(eventTime);
                    return;
                }
        }
    }

    /**
     * Returns true only when the task succeeded. Whether the report file is deleted does not
     * change the result.
     */
    @Override
    public Object then(sa.i_2 task) {
        Objects.requireNonNull((l0_2) target);
        boolean succeeded;
        if (task.q()) {
            nd.c0_2 report = (nd.c0_2) task.n();
            report.c();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = report.b();
            if (file.delete()) {
                file.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
                file.getPath();
            }
            succeeded = true;
        } else {
            task.m();
            succeeded = false;
        }
        return succeeded;
    }
}
