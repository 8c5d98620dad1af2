package intruder;

import java.util.List;

import app.appinfo.SubItem;

/**
 * What the intruder page shows: the rows of a fresh load (type 0), or after a delete (type 3: all
 * deleted, type 4: the selected ones) a request to reload.
 */
public class IntruderState {
    public int type;
    public boolean empty;
    public List<SubItem> items;
}
