// Library parts R8 merged into app.dispatch2.ResultMapper: reached only by library internals (ExoPlayer track selection, Firebase transport uploader, ExoPlayer analytics listener dispatch).
// Moved here unchanged from src/pending/java/app/dispatch2/ResultMapper.java; this folder is not compiled, the real library is used.
package app.dispatch2;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import v7.o0_2;
import vc.e0_2;
import vc.q_2;
import vc.s_2;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ResultMapper implements XiaomiGuide.Callback, r6.b_2.a_2, j8.n_2.a_2, h8.i_2.h_2.a_2 {
    public final Object payload;
    public final Object scope;

    public ResultMapper(Object scope, Object payload) {
        this.scope = scope;
        this.payload = payload;
    }
    @Override // h8.i_2.h_2.a_2
    public List a(int i, o0_2 segments, int[] iArr) {
        h8.i_2.d_2 context = (h8.i_2.d_2) this.scope;
        String str = (String) this.payload;
        e0_2<Integer> elementType = h8.i_2.j;
        vc.a_2 builder = s_2.b;
        b.a_2.r0(4, "initialCapacity");
        // The array starts with 4 slots and grows through copyOf once the count passes its length,
        // so the 5th item triggers the first growth. Only the first i3 entries are returned.
        Object[] objArr = new Object[4];
        int i2 = 0;
        int i3 = 0;
        // One item per segment index. iArr must have at least segments.a_5 entries.
        while (i2 < segments.a_5) {
            h8.i_2.g_2 item = new h8.i_2.g_2(i, segments, i2, context, iArr[i2], str);
            i3++;
            if (objArr.length < i3) {
                objArr = Arrays.copyOf(objArr, q_2.b_2.a(objArr.length, i3));
            }
            objArr[i3 - 1] = item;
            i2++;
        }
        return s_2.k(objArr, i3);
    }

    @Override // r6.b_2.a_2
    public Object c() {
        p6.l_2 dispatcher = (p6.l_2) this.scope;
        Map map = (Map) this.payload;
        Objects.requireNonNull(dispatcher);
        // Each key must be a String and each value an Integer. A null value throws on intValue.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            dispatcher.i.a(((Integer) entry.getValue()).intValue(), m6.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override // j8.n_2.a_2
    public void invoke(Object obj) {
        v6.b_2.a_2 eventTime = (v6.b_2.a_2) this.scope;
        Exception exception = (Exception) this.payload;
        ((v6.b_2) obj).M(eventTime, exception);
    }
}
