package app.callback;

/**
 * Told by CalculatorController about keys typed while it takes a password.
 */
public interface PasswordCallback {
    /**
     * A message given by its string resource id.
     */
    void showToast(int resId);

    /**
     * full: the input has reached the password length or "=" came with the wrong length;
     * rejected: an operator or a period was typed.
     */
    void onPasswordInput(boolean full, boolean rejected);
}
