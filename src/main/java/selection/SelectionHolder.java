package selection;

import java.util.ArrayList;
import java.util.List;

import app.media.bean.ImageBean;

/**
 * Hands the items to move from the screen that picked them to MoveToActivity, which reads them and
 * then drops the holder (instance = null), so the next move starts with an empty list.
 */
public class SelectionHolder {

    public static SelectionHolder instance;

    /**
     * The items to move.
     */
    public List<ImageBean> items = new ArrayList<>();

    public static synchronized SelectionHolder getInstance() {
        if (instance == null) {
            instance = new SelectionHolder();
        }
        return instance;
    }
}
