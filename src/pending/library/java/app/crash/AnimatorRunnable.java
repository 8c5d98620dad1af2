// Library parts R8 merged into app.crash.AnimatorRunnable: reached only by library internals (Room query-interceptor logging and ExoPlayer playback-info updates).
// Moved here unchanged from src/pending/java/app/crash/AnimatorRunnable.java; this folder is not compiled, the real library is used.
package app.crash;

import android.animation.ValueAnimator;
import ratedialog.RippleResetListener;
import app.animation.Checks;
import u6.PendingUpdate;
import u6.PlaybackEngine;
import u6.Timeline;
import u6.WindowTimeline;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AnimatorRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public AnimatorRunnable(Object obj, Object obj2, int i) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ((DatabaseHolder) this.target).database.execSQL((String) this.argument, Collections.emptyList());
                return;
            default:
                PlaybackEngine playbackEngine = (PlaybackEngine) this.target;
                PendingUpdate pendingUpdate = (PendingUpdate) this.argument;
                // Updates are batched. Each one subtracts its count, and state is applied only
                // when the total reaches exactly 0. Until then, only the position and repeat
                // changes are recorded.
                int i2 = playbackEngine.pendingCount - pendingUpdate.count;
                playbackEngine.pendingCount = i2;
                if (pendingUpdate.positionReset) {
                    // A position reset is kept in pendingPosition until a later update brings the
                    // count to 0.
                    playbackEngine.pendingPosition = pendingUpdate.positionUs;
                    playbackEngine.positionPending = true;
                }
                if (pendingUpdate.repeatChanged) {
                    playbackEngine.repeatMode = pendingUpdate.repeatMode;
                }
                if (i2 == 0) {
                    Timeline timeline = pendingUpdate.info.timeline;
                    // When the timeline goes from non-empty to empty, the window index becomes -1
                    // and the position 0.
                    if (!playbackEngine.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        playbackEngine.currentWindowIndex = -1;
                        playbackEngine.currentWindowPosition = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List asList = Arrays.asList(((WindowTimeline) timeline).windows);
                        // Window count must equal mediaItems size, or checkState throws. Windows
                        // are copied onto items by index.
                        Checks.checkState(asList.size() == playbackEngine.mediaItems.size());
                        for (int i3 = 0; i3 < asList.size(); i3++) {
                            playbackEngine.mediaItems.get(i3).mediaItem = (Timeline) asList.get(i3);
                        }
                    }
                    // j keeps this value unless z becomes true below.
                    long j = -9223372036854775807L;
                    boolean z = false;
                    if (playbackEngine.positionPending) {
                        // z is true only when a position is pending and either the period or the
                        // start position differs from the current playback info.
                        if (pendingUpdate.info.periodId.equals(playbackEngine.playbackInfo.periodId) && pendingUpdate.info.startPositionUs == playbackEngine.playbackInfo.positionUs) {
                            z = false;
                        } else {
                            z = true;
                        }
                        if (z) {
                            if (timeline.isEmpty() || pendingUpdate.info.periodId.isAd()) {
                                j = pendingUpdate.info.startPositionUs;
                            } else {
                                long startPositionUs = pendingUpdate.info.startPositionUs;
                                timeline.getPeriodByUid(pendingUpdate.info.periodId.periodUid, playbackEngine.period);
                                // For example, start 2,000,000 in a period that begins
                                // 10,000,000 into its window gives j = 12,000,000.
                                j = startPositionUs + playbackEngine.period.positionInWindowUs;
                            }
                        }
                    }
                    // The pending flag is cleared whether or not z was set.
                    playbackEngine.positionPending = false;
                    playbackEngine.applyState(pendingUpdate.info, 1, playbackEngine.repeatMode, false, z, playbackEngine.pendingPosition, j, -1, false);
                    return;
                }
                return;
        }
    }
}
