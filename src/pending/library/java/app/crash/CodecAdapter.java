// Library class R8 merged under app.crash: Room, ExoPlayer extractor/bundle factories, Crashlytics report JSON parsing, Pigeon message handlers; no app code reaches it.
// Moved here unchanged from src/pending/java/app/crash/CodecAdapter.java; this folder is not compiled, the real library is used.
package app.crash;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.arch.core.util.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import messages.MessageErrors;
import plugin.HostApi;
import security.StringDecoder;
import u6.h1_2;
import u6.p1_2;
import u6.z1_2;

/**
 * Several unrelated interfaces share this one class; the methods that switch on kind pick their
 * behaviour from it, and the rest act the same for every kind.
 */
public final class CodecAdapter implements Function, q6.u_2.b_2, u6.h_2.a_2, z6.l_2, j8.f_2, qd.a_2.a_3,
        vn.a_2.d_2 {
    /**
     * Only kinds 0, 1, 2, 5, 6, 8 and 9 have shared instances; kinds 3 and 4, which e, a and f
     * branch on, can only come from the constructor.
     */
    public static final CodecAdapter KIND_0 = new CodecAdapter(0);
    public static final CodecAdapter KIND_1 = new CodecAdapter(1);
    public static final CodecAdapter KIND_2 = new CodecAdapter(2);
    public static final CodecAdapter KIND_5 = new CodecAdapter(5);
    public static final CodecAdapter KIND_6 = new CodecAdapter(6);
    public static final CodecAdapter KIND_8 = new CodecAdapter(8);
    public static final CodecAdapter KIND_9 = new CodecAdapter(9);
    // Selects which of the shared behaviours this instance provides.
    public final int kind;

    public CodecAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 4 yields a single a7.a_2 extractor; every other kind yields a single h7.g_2 extractor.
     */
    public z6.h_2[] a() {
        switch (kind) {
            case 4:
                return new z6.h_2[]{new a7.a_2(0)};
            default:
                return new z6.h_2[]{new h7.g_2(0)};
        }
    }

    @Override
    public void accept(Object o) {
        ((v7.g0_2.c_2) o).b.release();
    }

    @Override
    public Object apply(Object o) {
        // Kind 0 delegates to C() on the database; every other kind treats the input as a Cursor
        // and reports whether it has rows, so a cursor with a count of 0 gives false.
        switch (kind) {
            case 0:
                return ((x1.b_2) o).C();
            default:
                {
                    Cursor cursor = (Cursor) o;
                    g6.b_2 encoding = q6.u_2.f;
                    return cursor.getCount() > 0;
                }
        }
    }

    @Override
    public Object d(JsonReader reader) throws IOException {
        xd.a_2 encoder = qd.a_2.a_5;
        reader.beginObject();
        String name = null;
        Integer importance = null;
        pd.c0_2 frames = null;
        while (reader.hasNext()) {
            switch (com.google.android.gms.internal.measurement.a_2.c(reader)) {
                case "frames":
                    // Each entry of the frames array is parsed by the shared FrameAdapter.FRAMES
                    // instance.
                    frames = qd.a_2.d(reader, FrameAdapter.FRAMES);
                    continue;
                case "name":
                    {
                        name = reader.nextString();
                        Objects.requireNonNull(name, "Null name");
                        continue;
                    }
                case "importance":
                    importance = reader.nextInt();
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        String missing;
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = util.TextHelper.join(missing, " importance");
        }
        if (frames == null) {
            missing = util.TextHelper.join(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(util.TextHelper.join("Missing required properties:", missing));
        }
        return new pd.r_2(name, importance, frames, null);
    }

    @Override
    public u6.h_2 e(Bundle bundle) {
        int kind = this.kind;
        int index = 0;
        switch (kind) {
            case 2:
                {
                    String ratingKey = h1_2.d;
                    // The stored type tag must be 1 for this kind; the result of that comparison
                    // is handed to nk.b_2.c.
                    nk.b_2.c(bundle.getInt(p1_2.a, -1) == 1);
                    float value = bundle.getFloat(h1_2.d, -1.0F);
                    // -1 is the default when the key is absent, so a bundle without a stored value
                    // builds an h1_2 with the no-argument constructor.
                    return value == -1.0F ? new h1_2() : new h1_2(value);
                }
            case 3:
                {
                    z1_2 defaults = z1_2.a;
                    vc.s_2 primary = z1_2.a(z1_2.d_2.H, v5.a_2.q(bundle, z1_2.b_4));
                    vc.s_2 secondary = z1_2.a(z1_2.b_2.m, v5.a_2.q(bundle, z1_2.c));
                    int[] intArray = bundle.getIntArray(z1_2.d);
                    if (intArray == null) {
                        // Without stored indices every position maps to itself.
                        int size = ((vc.f0) primary).d;
                        // For example, a primary list of size 3 with no stored array gives the
                        // indices [0, 1, 2].
                        intArray = new int[size];
                        for (; index < size; index++) {
                            intArray[index] = index;
                        }
                    }
                    return new z1_2.c_2(primary, secondary, intArray);
                }
            default:
                {
                    ArrayList list = bundle.getParcelableArrayList(x7.c_2.d);
                    // A missing list becomes the shared vc.f0.e value instead of null; the time
                    // falls back to Bundle's default of 0 when its key is absent.
                    vc.s_2 cues = list == null ? vc.f0.e : j8.a_2.a(x7.a_2.J, list);
                    long time = bundle.getLong(x7.c_2.e);
                    return new x7.c_2(cues, time);
                }
        }
    }

    @Override
    public z6.h_2[] f(Uri uri, Map map) {
        switch (kind) {
            case 4:
                return a();
            default:
                return a();
        }
    }

    @Override
    public void i(Object o, vn.a_2.e_2 reply) {
        HostApi.Holder holder = HostApi.Holder.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reply, StringDecoder.reveal("AWUEbHk=", "testflag"));
        List list;
        try {
            list = jp.k_2.l(null);
        } catch (Throwable error) {
            list = MessageErrors.wrap(error);
        }
        reply.g(list);
    }
}
