package consent;

/**
 * Debug settings of a consent-information request (what UMP's ConsentDebugSettings holds: a
 * forced geography, test devices). The app sets none, so ConsentInfo.options stays null.
 */
public class ConsentOptions {
}
