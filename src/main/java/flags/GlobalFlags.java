package flags;

/**
 * Process-wide flags of the home upgrade check.
 */
public final class GlobalFlags {

    /** An update check's answer waits to be handled; the home check clears it once handled. */
    public static volatile boolean upgradePending;

    private GlobalFlags() {
    }
}
