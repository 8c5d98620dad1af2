/*
 * Consent form error that keeps only its message text.
 */
package consent;

import androidx.annotation.NonNull;

public class FormError {

    public final String message;

    public FormError(int code, @NonNull String message) {
        this.message = message;
    }
}
