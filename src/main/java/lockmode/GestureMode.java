package lockmode;

/**
 * What a pattern or PIN view is doing: NORMAL takes input without checking it, LOCK sets a new
 * secret (entered twice), UNLOCK checks the input against the stored secret.
 */
public enum GestureMode {
    NORMAL,
    LOCK,
    UNLOCK
}
