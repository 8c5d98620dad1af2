// Library parts R8 merged into app.dispatch2.UpdateResultHandler: reached only by library internals (ExoPlayer analytics dispatch, Firebase Remote Config fetch continuation).
// Moved here unchanged from src/pending/java/app/dispatch2/UpdateResultHandler.java; this folder is not compiled, the real library is used.
package app.dispatch2;

import java.util.Objects;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import java.util.Map;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import util.TaskSupport;
import data.Payload;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import player.Failure;
import analytics.Reporter;

public final class UpdateResultHandler implements OnSuccessListener, TaskSupport.SupportCallback, Continuation {
    public final int mode;
    public final Object target;
    public final Object payload;

    public UpdateResultHandler(final Object target, final Object payload, final int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Mode 1 reports a payload. Every other mode reports a failure.
     */
    @Override
    public void invoke(final Object o) {
        switch (mode) {
            case 1: {
                final Reporter.Entry entry = (Reporter.Entry)this.target;
                final Payload payload = (Payload)this.payload;
                final Reporter reporter = (Reporter)o;
                reporter.onPayload(entry, payload);
                return;
            }
            default: {
                final Reporter.Entry entry2 = (Reporter.Entry)this.target;
                final Failure failure = (Failure)this.payload;
                final Reporter reporter2 = (Reporter)o;
                reporter2.onFailure(entry2, failure);
                return;
            }
        }
    }

    @Override
    public Object then(final Task task) {
        final ConfigFetchHandler configFetchHandler = (ConfigFetchHandler)this.target;
        final Map map = (Map)this.payload;
        final int[] j = ConfigFetchHandler.j;
        // Continues the fetch with 0L and the payload map, and returns whatever b returns.
        return configFetchHandler.b(task, 0L, map);
    }
}
