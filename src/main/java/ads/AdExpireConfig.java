package ads;

/**
 * How long a loaded ad may be kept before it counts as expired, in milliseconds. The debug menu
 * switches it between one minute and the default of one hour.
 */
public class AdExpireConfig {
    public static long expireTime = 3600000L;
}
