package g5;

/**
 * What the media scan learned about a second storage volume (an SD card), kept for the life of
 * the process so the volume lookup runs once.
 */
public class StoragePrefs {

    /**
     * The second volume's path once found; null or empty while none is known.
     */
    public String path;

    /**
     * Set when a lookup found only one volume, so it is not repeated.
     */
    public boolean checked;

    public static final class Holder {
        public static final StoragePrefs instance = new StoragePrefs();
    }
}
