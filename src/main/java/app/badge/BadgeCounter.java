package app.badge;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The launcher badge of the recall notification (PelraTroHelper, PelraTroWorker). Launchers
 * derive the badge from the app's posted notifications, so a badge can only be shown while
 * notifications are allowed, and clearing it means withdrawing the notification that carries it.
 */
public class BadgeCounter {
    public final Context context;

    public BadgeCounter(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return NotificationManagerCompat.from(this.context).areNotificationsEnabled();
    }

    /**
     * Withdraws the recall notification posted under id (the count PelraTroHelper keeps as
     * badgeCount), which clears the badge it put on the launcher icon.
     */
    public void update(int id) {
        NotificationManagerCompat.from(this.context).cancel(id);
    }
}
