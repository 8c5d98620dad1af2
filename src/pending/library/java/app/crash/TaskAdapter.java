// Library class R8 merged under app.crash: Room, ExoPlayer bundle factories and ID3 frame predicate, Crashlytics report JSON parsing, Pigeon message handlers; no app code reaches it.
// Moved here unchanged from src/pending/java/app/crash/TaskAdapter.java; this folder is not compiled, the real library is used.
package app.crash;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.arch.core.util.Function;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import messages.MessageErrors;
import plugin.AdPlugin;
import plugin.CallbackRegistry;
import security.StringDecoder;
import u6.o0_2;
import u6.p1_2;
import u6.w1_2;

/**
 * One class provides several unrelated callbacks; apply and e branch on kind, while the other
 * methods behave the same for every instance.
 */
public final class TaskAdapter implements Function, q6.u_2.b_2, u6.h_2.a_2, j8.n_2.b_2, y6.j_2.b_2, r7.g_2.a_2,
        qd.a_2.a_3, vn.a_2.e_2, vn.a_2.d_2 {
    /**
     * There are shared instances for kinds 0 and 2 to 11; kind 1, which apply handles separately,
     * can only come from the constructor.
     */
    public static final TaskAdapter KIND_0 = new TaskAdapter(0);
    public static final TaskAdapter KIND_2 = new TaskAdapter(2);
    public static final TaskAdapter KIND_3 = new TaskAdapter(3);
    public static final TaskAdapter KIND_4 = new TaskAdapter(4);
    public static final TaskAdapter KIND_5 = new TaskAdapter(5);
    public static final TaskAdapter KIND_6 = new TaskAdapter(6);
    public static final TaskAdapter KIND_7 = new TaskAdapter(7);
    public static final TaskAdapter KIND_8 = new TaskAdapter(8);
    public static final TaskAdapter KIND_9 = new TaskAdapter(9);
    public static final TaskAdapter KIND_10 = new TaskAdapter(10);
    public static final TaskAdapter KIND_11 = new TaskAdapter(11);
    // Selects which of the shared behaviours this instance provides.
    public final int kind;

    public TaskAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        int kind = this.kind;
        Long none = null;
        switch (kind) {
            case 0:
                {
                    x1.b_2 database = (x1.b_2) o;
                    return null;
                }
            case 1:
                {
                    Cursor cursor = (Cursor) o;
                    g6.b_2 encoding = q6.u_2.f;
                    return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
                }
            default:
                {
                    Cursor cursor = (Cursor) o;
                    g6.b_2 encoding = q6.u_2.f;
                    return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : none;
                }
        }
    }

    @Override
    public Object d(JsonReader reader) throws IOException {
        xd.a_2 encoder = qd.a_2.a_5;
        reader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        while (reader.hasNext()) {
            switch (com.google.android.gms.internal.measurement.a_2.c(reader)) {
                case "libraryName":
                    {
                        libraryName = reader.nextString();
                        Objects.requireNonNull(libraryName, "Null libraryName");
                        continue;
                    }
                case "arch":
                    {
                        arch = reader.nextString();
                        Objects.requireNonNull(arch, "Null arch");
                        continue;
                    }
                case "buildId":
                    {
                        buildId = reader.nextString();
                        Objects.requireNonNull(buildId, "Null buildId");
                        continue;
                    }
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        String missing;
        if (arch == null) {
            missing = " arch";
        } else {
            missing = "";
        }
        if (libraryName == null) {
            missing = util.TextHelper.join(missing, " libraryName");
        }
        if (buildId == null) {
            missing = util.TextHelper.join(missing, " buildId");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(util.TextHelper.join("Missing required properties:", missing));
        }
        // The constructor takes arch first, which is not the order in which the switch reads the
        // keys.
        return new pd.d_2(arch, libraryName, buildId, null);
    }

    @Override
    public u6.h_2 e(Bundle bundle) {
        switch (kind) {
            case 3:
                return new u6.o_2(bundle);
            case 4:
                {
                    o0_2.j_2.a_2 builder = new o0_2.j_2.a_2();
                    builder.a = (Uri) bundle.getParcelable(o0_2.j_2.e);
                    builder.b = bundle.getString(o0_2.j_2.f);
                    builder.c = bundle.getBundle(o0_2.j_2.g);
                    return new o0_2.j_2(builder, null);
                }
            default:
                {
                    String ratingKey = w1_2.e;
                    nk.b_2.c(bundle.getInt(p1_2.a, -1) == 2);
                    // The count defaults to 5. For example, a bundle with no count and no value
                    // gives new w1_2(5), because the -1 default selects the count-only
                    // constructor.
                    int count = bundle.getInt(w1_2.e, 5);
                    float value = bundle.getFloat(w1_2.f, -1.0F);
                    return value == -1.0F ? new w1_2(count) : new w1_2(count, value);
                }
        }
    }

    @Override
    public void i(Object o, vn.a_2.e_2 reply) {
        AdPlugin.Holder holder = AdPlugin.Holder.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reply, StringDecoder.reveal("AWUEbHk=", "testflag"));
        List list;
        try {
            AdPlugin adPlugin = AdPlugin.Holder.current;
            if (adPlugin != null) {
                adPlugin.showCardAd();
            }
            list = jp.k_2.l(null);
        } catch (Throwable error) {
            list = MessageErrors.wrap(error);
        }
        reply.g(list);
    }

    // Matches COMM or MLLT frames; for version 2 only the first three characters are checked.
    @Override
    public boolean a(int version, int id0, int id1, int id2, int id3) {
        r7.g_2.a_2 predicate = g7.d_2.u;
        // 67, 79, 77, 77 spell C, O, M, M and 77, 76, 76, 84 spell M, L, L, T. So version 2
        // accepts any fourth character after COM or MLL, while version 3 rejects COMX.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    @Override
    public void c(Object o, j8.i_2 flags) {
        // The flags are not consulted; the only effect is a ClassCastException if o is not a
        // v6.b_2.
        v6.b_2 listener = (v6.b_2) o;
    }

    @Override
    public void g(Object o) {
        CallbackRegistry registry = CallbackRegistry.INSTANCE;
    }

    @Override
    public void release() {
        int value = y6.k_2.a;
    }
}
