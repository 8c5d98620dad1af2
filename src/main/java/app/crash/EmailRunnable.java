/*
 * Reports a successful email HTTP result. Every action value takes the default branch, which calls
 * the connection's callback with true, the stored text and the argument as payload. Nothing
 * happens when no callback is set.
 */
package app.crash;

import com.lorvizo.calculator.email.vm.EmailHttpConnection;



/**
 * Runs one of several small tasks on {@link #target}, {@link #text} and {@link #argument},
 * chosen by {@link #action}.
 */
public final class EmailRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final String text;
    public final Object argument;

    public EmailRunnable(Object obj, String str, Object obj2, int i) {
        this.action = i;
        this.target = obj;
        this.text = str;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            default:
                // The target must be an EmailHttpConnection and the argument a String, or the
                // casts throw.
                EmailHttpConnection connection = (EmailHttpConnection) this.target;
                String payload = (String) this.argument;
                // The callback is read once into a local, so the null check and the call use the
                // same reference.
                EmailHttpConnection.Callback callback = connection.callback;
                if (callback != null) {
                    callback.onResult(true, this.text, payload);
                }
                return;
        }
    }
}
