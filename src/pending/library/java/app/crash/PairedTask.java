// Library parts R8 merged into app.crash.PairedTask: reached only by library internals (Room statement execution and ExoPlayer analytics listener dispatch).
// Moved here unchanged from src/pending/java/app/crash/PairedTask.java; this folder is not compiled, the real library is used.
package app.crash;

import update.AppUpdater;
import androidx.arch.core.util.Function;
import u6.m1_2;

public final class PairedTask implements Function, com.google.android.gms.tasks.OnFailureListener, j8.n_2.a_2, j8.n_2.b_2 {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairedTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    /**
     * Ignores kind: runs sql with args on the given database.
     */
    @Override
    public Object apply(Object o) {
        String sql = (String) this.first;
        Object[] args = (Object[]) this.second;
        ((x1.b_2) o).J(sql, args);
        return null;
    }

    @Override
    public void c(Object o, j8.i_2 flags) {
        v6.b0_2 collector = (v6.b0_2) this.first;
        m1_2 player = (m1_2) this.second;
        ((v6.b_2) o).i0(player, new v6.b_2.b_3(flags, collector.e));
    }

    @Override
    public void invoke(Object o) {
        switch (kind) {
            // Sends q0 and then g0 with the same event time and counters.
            case 2:
                {
                    v6.b_2.a_2 eventTime = (v6.b_2.a_2) this.first;
                    x6.e_2 counters = (x6.e_2) this.second;
                    v6.b_2 listener = (v6.b_2) o;
                    listener.q0(eventTime, counters);
                    listener.g0(eventTime, 1, counters);
                    return;
                }
            default:
                {
                    v6.b_2.a_2 eventTime = (v6.b_2.a_2) this.first;
                    Exception error = (Exception) this.second;
                    ((v6.b_2) o).g(eventTime, error);
                    return;
                }
        }
    }
}
