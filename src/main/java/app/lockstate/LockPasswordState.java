/*
 * Simple holder pairing an int key with an int value. value stays 0 when the one-argument or
 * no-argument constructor is used.
 */
package app.lockstate;

public class LockPasswordState {
    public int key;
    public int value;

    public LockPasswordState(int key) {
        this.key = key;
    }

    public LockPasswordState() {
    }

    public LockPasswordState(int key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return "LockPasswordState{" +
                "key=" + key +
                ", value=" + value +
                '}';
    }
}
