package d5;

import app.global.MainApplication;
import app.helper.AppHelper;
import crypto.CipherUtils;

/**
 * Shared state of the media scan and index: the operation log (holder.logger) and the index's
 * flags in the app's settings store (settings.prefs).
 */
public final class Diagnostics {

    public static final LogHolder holder = new LogHolder();

    public static final Settings settings = new Settings();

    private Diagnostics() {
    }

    public static final class LogHolder {
        public final Logger2 logger = new Logger2();
    }

    public static final class Settings {
        public final Flags prefs = new Flags();

        /**
         * The media/folder snapshot ("dm"/"df", MediaIndexer.exportSnapshot) sealed with
         * CipherUtils under the app's context, or null when it cannot be.
         */
        public String encrypt(String plain) {
            return CipherUtils.encrypt(MainApplication.appContext, plain);
        }

        /** The plain text of a snapshot made by encrypt, or null when it cannot be read. */
        public String decrypt(String encoded) {
            return CipherUtils.decrypt(MainApplication.appContext, encoded);
        }
    }

    /**
     * Boolean flags kept through AppHelper; an unset flag reads false.
     */
    public static final class Flags {
        public boolean getBoolean(String key) {
            return AppHelper.getBoolean(key, false);
        }

        public void putBoolean(String key, boolean value) {
            AppHelper.putBoolean(key, value);
        }
    }
}
