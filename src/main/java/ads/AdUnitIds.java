package ads;

import android.content.Context;

import prefs.Prefs;

/**
 * Picks the AdMob unit id for an ad slot.
 */
public final class AdUnitIds {

    private AdUnitIds() {
    }

    /**
     * Returns the unit id stored under the slot's key when it belongs to the given publisher
     * ("pub-" plus its number), else the default id. For example, with publisher
     * "pub-0000000000000000" a stored "ca-app-pub-0000000000000000/0000000009" is used.
     *
     * @param context     reads the stored ids
     * @param defaultId   used when no matching id is stored
     * @param appContext  the caller's context, not needed for the lookup
     * @param key         the ad slot's key
     * @param publisherId the publisher the stored id must belong to
     */
    public static String getUnitId(Context context, String defaultId, Context appContext, String key,
                                   String publisherId) {
        String stored = Prefs.getString(context, key, "");
        String publisherNumber = publisherId.replace("pub", "");
        if (stored != null && !stored.isEmpty() && stored.contains(publisherNumber)) {
            return stored;
        }
        return defaultId;
    }
}
