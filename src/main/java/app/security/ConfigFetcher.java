package app.security;

import android.content.Context;

/**
 * Background run of PermissionManager.fetchPermissionData, started by LockProviderImpl when the
 * OS language changed or the vendor permission data is older than a day. done runs afterwards
 * when given.
 */
public class ConfigFetcher implements Runnable {

    public final PermissionManager manager;
    public final Context context;
    public final Runnable done;
    public final boolean netAvailable;
    public final boolean languageChanged;
    public final String localeTag;

    public ConfigFetcher(PermissionManager manager, Context context, Runnable done, boolean netAvailable,
                         boolean languageChanged, String localeTag) {
        this.manager = manager;
        this.context = context;
        this.done = done;
        this.netAvailable = netAvailable;
        this.languageChanged = languageChanged;
        this.localeTag = localeTag;
    }

    @Override
    public void run() {
        manager.log("fetch permission data, net:" + netAvailable + ", languageChanged:" + languageChanged);
        manager.fetchPermissionData(context, localeTag);
        if (done != null) {
            done.run();
        }
    }
}
