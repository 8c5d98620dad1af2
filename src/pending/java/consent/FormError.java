package consent;

import androidx.annotation.RecentlyNonNull;

/**
 * Error passed to consent form failure listeners. Only the message is kept.
 */
public class FormError {

    public final String message;

    public FormError(int code, @RecentlyNonNull String message) {
        this.message = message;
    }
}
