/*
 * Wraps a list of scanned items; hasItems reports whether it is non-null and non-empty.
 */
package app.cloud3;


import java.util.ArrayList;
import java.util.List;

public class ScanResult {
    public List items;

    public ScanResult(List list) {
        items = list;
    }


    public boolean hasItems() {
        return items != null && items.size() > 0;
    }

}
