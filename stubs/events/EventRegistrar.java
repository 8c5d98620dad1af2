package events;

import android.app.Activity;

/**
 * Stand-in for a start hook of unknown origin. The first commit calls {@code EventRegistrar.register(activity)}
 * at the top of a screen's start, just before its signature check, the way an injected protection
 * or tooling library does; its code isn't in the first commit and nothing tells what it does, so
 * this stand-in takes the activity and does nothing. The signature check after it stays in force.
 */
public final class EventRegistrar {
    private EventRegistrar() {
    }

    public static void register(Activity activity) {
    }
}
