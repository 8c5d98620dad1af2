/*
 * Holds one int state whose writes are visible across threads.
 */
package app.splash;

public class StateHolder {
    public volatile int state;
}
