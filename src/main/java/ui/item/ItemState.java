/*
 * Mutable holder for a count and an active flag.
 */
package ui.item;

public class ItemState {

    public int count;
    public boolean active;

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}
