/*
 * Detects the vendor ROM once per process. The constructor probes ROM_PROPERTIES in order through
 * android.os.SystemProperties by reflection and keeps the first key with a non-empty value, then
 * falls back to Build.DISPLAY. getInstance creates the single instance with double-checked locking
 * on the volatile field.
 */
package rom;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Which vendor system (ROM) the device runs, read from the vendors' system properties; "android"
 * when none of them is set.
 */
public class RomInfo {

    /**
     * Row order is priority: a device that sets both the emui and the harmony keys is named
     * "emui".
     */
    private static final String[][] ROM_PROPERTIES = {
            {"miui", "ro.miui.ui.version.name"},
            {"emui", "ro.build.version.emui"},
            {"harmony", "hw_sc.build.platform.version"},
            {"coloros", "ro.build.version.opporom"},
            {"funtouch", "ro.vivo.os.version"},
            {"flyme", "ro.flyme.version.id"},
            {"oneui", "ro.build.version.oneui"},
            {"magicos", "ro.build.version.magic"},
    };

    private static volatile RomInfo instance;

    private final String name;

    private RomInfo() {
        String found = null;
        for (String[] row : ROM_PROPERTIES) {
            if (!getSystemProperty(row[1]).isEmpty()) {
                found = row[0];
                break;
            }
        }
        if (found == null) {
            // Locale.ROOT keeps the lower-casing independent of the device locale. A null DISPLAY
            // counts as empty and gives "android".
            String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase(Locale.ROOT);
            found = display.contains("flyme") ? "flyme" : "android";
        }
        name = found;
    }

    public static RomInfo getInstance() {
        if (instance == null) {
            synchronized (RomInfo.class) {
                if (instance == null) {
                    instance = new RomInfo();
                }
            }
        }
        return instance;
    }

    public String getName() {
        return name;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Throwable t) {
            return "";
        }
    }
}
