/*
 * Holds a list of Option items together with a separately stored int count.
 */
package app.model2;

import app.model.Option;

import java.util.List;

public class ItemList {
    public List<Option> items;
    public int count;
}
