package prefs;

import android.content.Context;

import storage.PrefStore;

/**
 * The home upgrade prompt's counters, kept in the upgrade module's preferences file (the one
 * Prefs opens): how many prompts the current config allows (quota), and how many were used,
 * shown and clicked, and whether the allowance is used up. The home check resets them when the
 * config's version changes ("pi_lcac").
 */
public final class UserPrefs {

    public static final Factory factory = new Factory();

    /** The preferences file the counters are in. */
    public final String storageName = "prefs";

    private UserPrefs() {
    }

    private PrefStore store() {
        return PrefStore.factory.get(storageName);
    }

    public void setQuota(int quota) {
        PrefStore.putInt(store(), "pi_quota", quota, false, 4);
    }

    public void setUsedCount(int count) {
        PrefStore.putInt(store(), "pi_used", count, false, 4);
    }

    public void setShownCount(int count) {
        PrefStore.putInt(store(), "pi_shown", count, false, 4);
    }

    public void setClickCount(int count) {
        PrefStore.putInt(store(), "pi_click", count, false, 4);
    }

    public void setConsumed(boolean consumed) {
        PrefStore.putBoolean(store(), "pi_consumed", consumed);
    }

    public static final class Factory {
        private UserPrefs instance;

        public synchronized UserPrefs get(Context context) {
            if (instance == null) {
                instance = new UserPrefs();
            }
            return instance;
        }
    }
}
