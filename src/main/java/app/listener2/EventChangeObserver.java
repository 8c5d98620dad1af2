/*
 * Observer whose kind chooses the handler. Kind 0 turns cloud drive events into backup events for
 * a CloudDriveManager. The default kind reloads a RecycleBinActivity when bit 4 of the posted
 * Integer is set. The target must match the type the kind casts it to.
 */
package app.listener2;

import androidx.lifecycle.Observer;

import com.lorvizo.business.cloud.ui.JaldaVioActivity;
import com.lorvizo.gallery.recycle.RecycleBinActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.cloud2.CloudDriveEvent;

import java.util.Objects;

public final class EventChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public EventChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CloudDriveManager mgr = (CloudDriveManager) this.target;
                CloudDriveEvent event = (CloudDriveEvent) value;
                // ProgressTracker.clear leaves a null for observers added later
                if (event == null) {
                    break;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mgr, "this$0");
                // Type 5 forwards the event's integer to handleBackupEvent. Type 1 sends backup
                // event 7, then posts true on the event_net_change channel. Other types are
                // ignored.
                int type = event.type;
                if (type == 5) {
                    mgr.handleBackupEvent(event.valueInt);
                } else if (type == 1) {
                    mgr.handleBackupEvent(7);
                    LiveEventBus.get("event_net_change", Boolean.TYPE).post(Boolean.TRUE);
                }
                break;
            }
            case 1: {
                JaldaVioActivity activity = (JaldaVioActivity) this.target;
                Boolean flag = (Boolean) value;
                break;
            }
            default: {
                RecycleBinActivity activity = (RecycleBinActivity) this.target;
                Integer integer = (Integer) value;
                Objects.requireNonNull(activity);
                // Bit test with a mask of 4: 6 (binary 110) has the bit set and reloads, while 3
                // (binary 011) does not. A null Integer throws when unboxed.
                int mask = (Integer.valueOf(integer).intValue() & 4) != 0 ? 1 : 0;
                if (mask != 0) {
                    activity.initData();
                    break;
                }
                break;
            }
        }
    }
}
