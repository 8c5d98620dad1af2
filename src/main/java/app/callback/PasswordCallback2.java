package app.callback;

/** Receives what was typed on the calculator keypad while it is in password mode. */
public interface PasswordCallback2 {
    void onPassword(String password);
}
