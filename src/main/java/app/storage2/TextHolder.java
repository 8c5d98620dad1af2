/*
 * Mutable holder for one String value, null until set.
 */
package app.storage2;

public class TextHolder {
    public String value;

    public TextHolder() {
    }

    public TextHolder(String value) {
        this.value = value;
    }
}
