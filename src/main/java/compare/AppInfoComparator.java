package compare;

import java.util.Comparator;
import java.util.Map;

import app.appinfo.AppItem;
import app.lock.LockSettings;

/**
 * Orders hot apps by their position in LockSettings' hot list (LockSettings.getHotAppComparator);
 * a package without a rank goes last.
 */
public class AppInfoComparator implements Comparator<AppItem> {
    public final LockSettings settings;
    public final int kind;

    public AppInfoComparator(LockSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public int compare(AppItem first, AppItem second) {
        Map<String, Integer> rank = settings.getHotRankIndex();
        Integer a = rank.get(first.folderName);
        Integer b = rank.get(second.folderName);
        return Integer.compare(a == null ? Integer.MAX_VALUE : a, b == null ? Integer.MAX_VALUE : b);
    }
}
