package ui.item;

/**
 * Mutable holder. count starts at 0 and active at false.
 */
public class ItemState {

    public int count;
    public boolean active;

}
