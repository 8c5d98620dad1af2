// Library parts R8 merged into app.dispatch2.UpdateCallbacks: reached only by library internals (ExoPlayer track selection and analytics dispatch, Firebase Remote Config fetch status).
// Moved here unchanged from src/pending/java/app/dispatch2/UpdateCallbacks.java; this folder is not compiled, the real library is used.
package app.dispatch2;

import com.google.android.gms.tasks.OnCanceledListener;
import android.graphics.Point;
import util.MathUtil;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import player.Format;
import player.Request;
import source.TrackGroup;
import collect.Builder;
import collect.CollectionUtil;
import collect.ImmutableList;
import collect.Key;
import animation2.VideoTrackSelection;
import common.PinyinHelper;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import util.TaskSupport;
import metrics.Summary;
import remote.ThrottledException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import analytics.Reporter;
import results.Result;

public final class UpdateCallbacks implements OnCanceledListener, TaskSupport.SupportCallback, VideoTrackSelection.Selector.Listener, Continuation {
    public final int mode;
    public final Object target;
    public final Object payload;

    public UpdateCallbacks(final Object target, final Object payload, final int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Builds one candidate per format in the group. With a bounded viewport, a format is flagged
     * as fitting only if its pixel count is at most the smallest pixel count among formats that
     * nearly fill the viewport.
     */
    @Override
    public List createCandidates(
            final int groupIndex,
            final TrackGroup info,
            final int[] formatSupport)
    {
        final VideoTrackSelection.Parameters parameters = (VideoTrackSelection.Parameters)this.target;
        final int[] array = (int[])payload;
        final Key<Integer> key = VideoTrackSelection.ORDER;
        final int n = array[groupIndex];
        final int i = parameters.viewportWidth;
        final int j = parameters.viewportHeight;
        final boolean l = parameters.viewportOrientationMayChange;
        int n3 = Integer.MAX_VALUE;
        int n6;
        // Integer.MAX_VALUE in either viewport side means there is no limit, so every candidate
        // gets the flag.
        if (i != Integer.MAX_VALUE && j != Integer.MAX_VALUE) {
            int n2;
            for (int k = 0; k < info.length; ++k, n3 = n2) {
                final Format a = info.formats[k];
                final int q = a.width;
                n2 = n3;
                // Formats without a positive width and height take no part in the size search.
                if (q > 0) {
                    final int r = a.height;
                    n2 = n3;
                    if (r > 0) {
                        // Swap the viewport sides when the orientation may change to match the format
                        final int viewportWidth;
                        final int viewportHeight;
                        // Swaps only when rotation is allowed and the format and viewport disagree
                        // on landscape versus portrait. Example: a 1080x1920 viewport is treated
                        // as 1920x1080 for a 1280x720 format.
                        if (l && q > r != i > j) {
                            viewportWidth = j;
                            viewportHeight = i;
                        } else {
                            viewportWidth = i;
                            viewportHeight = j;
                        }
                        // Largest size with the format's aspect ratio that fits in the viewport
                        final Point c;
                        // Example with a 1920x1080 viewport: 1280x720 gives 1382400 >= 1382400, so
                        // the result is 1920x1080. 640x480 gives 691200 < 921600, so height binds:
                        // ceil(640*1080/480) = 1440, giving 1440x1080.
                        if (q * viewportHeight >= r * viewportWidth) {
                            c = new Point(viewportWidth, MathUtil.ceilDivide(r * viewportWidth, q));
                        } else {
                            c = new Point(MathUtil.ceilDivide(q * viewportHeight, r), viewportHeight);
                        }
                        final int q2 = a.width;
                        final int r2 = a.height;
                        final int n4 = q2 * r2;
                        n2 = n3;
                        // Allows 2% slack. A fitted size of 1920x1080 needs at least 1881x1058.
                        // The smallest pixel count among passing formats becomes the limit.
                        if (q2 >= (int)(c.x * 0.98f)) {
                            n2 = n3;
                            if (r2 >= (int)(c.y * 0.98f)) {
                                n2 = n3;
                                if (n4 < n3) {
                                    n2 = n4;
                                }
                            }
                        }
                    }
                }
            }
            // If no format passes, n3 stays at Integer.MAX_VALUE and every candidate gets the
            // flag.
            n6 = n3;
        }
        else {
            n6 = Integer.MAX_VALUE;
        }
        final Builder builder = ImmutableList.b;
        PinyinHelper.checkNonNegative(4, "initialCapacity");
        Object[] z = new Object[4];
        int n7 = 0;
        for (int l2 = 0; l2 < info.length; ++l2) {
            final Format d = info.formats[l2];
            final int n8 = d.width;
            final boolean b = true;
            int n9;
            // A width or height of -1 means the size is unknown, and such a format is flagged
            // false whenever a limit exists.
            if (n8 != -1 && (n9 = d.height) != -1) {
                n9 *= n8;
            }
            else {
                n9 = -1;
            }
            boolean b2 = b;
            if (n6 != Integer.MAX_VALUE) {
                b2 = (n9 != -1 && n9 <= n6 && b);
            }
            final VideoTrackSelection.Candidate e = new VideoTrackSelection.Candidate(groupIndex, info, l2, parameters, formatSupport[l2], n, b2);
            // The array starts at capacity 4 and grows on demand. Only the first n7 slots become
            // the list.
            final int n10 = n7 + 1;
            Object[] copy = z;
            if (z.length < n10) {
                copy = Arrays.copyOf(z, CollectionUtil.Growth.expandedCapacity(z.length, n10));
            }
            copy[n7] = e;
            n7 = n10;
            z = copy;
        }
        return ImmutableList.asImmutableList((Object[])z, n7);
    }

    /**
     * Mode 1 reports a request, mode 2 a result under type 2, and any other mode a summary
     * followed by its size.
     */
    @Override
    public void invoke(final Object o) {
        switch (mode) {
            default: {
                final Reporter.Entry entry = (Reporter.Entry)this.target;
                final Summary summary = (Summary)payload;
                final Reporter reporter = (Reporter)o;
                reporter.onSummaryChanged(entry, summary);
                reporter.onSizeChanged(entry, summary.width, summary.height, summary.rotation, summary.ratio);
                return;
            }
            case 2: {
                final Reporter.Entry entry2 = (Reporter.Entry)this.target;
                final Result result = (Result)payload;
                final Reporter reporter2 = (Reporter)o;
                reporter2.onResult(entry2, result);
                reporter2.onTypedResult(entry2, 2, result);
                return;
            }
            case 1: {
                final Reporter.Entry entry3 = (Reporter.Entry)this.target;
                final Request request = (Request)payload;
                final Reporter reporter3 = (Reporter)o;
                reporter3.onRequest(entry3, request);
                return;
            }
        }
    }

    /**
     * Records the fetch outcome under g.b. Success stores -1 with the time from the payload date,
     * ThrottledException stores 2, and any other exception stores 1. An unsuccessful task without
     * an exception writes nothing. The task is always returned unchanged.
     */
    @Override
    public Object then(final Task task) {
        final ConfigFetchHandler configFetchHandler = (ConfigFetchHandler)this.target;
        final Date date = (Date)payload;
        final int[] j = ConfigFetchHandler.j;
        Objects.requireNonNull(configFetchHandler);
        if (task.isSuccessful()) {
            final ConfigMetadataClient g = configFetchHandler.g;
            synchronized (g.b) {
                g.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                return task;
            }
        }
        final Exception m = task.getException();
        if (m != null) {
            if (m instanceof ThrottledException) {
                final ConfigMetadataClient g2 = configFetchHandler.g;
                synchronized (g2.b) {
                    g2.a.edit().putInt("last_fetch_status", 2).apply();
                    return task;
                }
            }
            final ConfigMetadataClient g3 = configFetchHandler.g;
            synchronized (g3.b) {
                g3.a.edit().putInt("last_fetch_status", 1).apply();
                return task;
            }
        }
        return task;
    }
}
