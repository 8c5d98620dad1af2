package settingpopup;

import java.util.List;

import popup.ListItem;

/**
 * The choices SettingViewModel.loadItems made for a settings row's popup: the items, which list
 * they are (1 password type, 2 relock time) and the row to anchor the popup to.
 */
public class PopupState {

    public final List<ListItem> items;
    public final int mode;
    public final int position;

    public PopupState(List<ListItem> items, int mode, int position) {
        this.items = items;
        this.mode = mode;
        this.position = position;
    }
}
