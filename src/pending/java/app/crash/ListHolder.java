package app.crash;

import java.util.List;

/**
 * Plain mutable holder; the item list is a public field with no copying or checks.
 */
public final class ListHolder implements x1.d_2 {
    public List<Object> items;
}
