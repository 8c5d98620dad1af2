/*
 * Mutable state carried by the home view model's eventState, where type tells which update it
 * holds. LoadFolderCountsTask uses type 11 with only foldersByName set, keyed by folder name.
 */
package gallery.home.tasks;

import popup.ListItem;

import java.util.List;
import java.util.Map;

import app.cloud3.CloudState;
import app.media.bean.ImageBean;
import app.media2.FileTypeIcon;

public class FolderListState {
    public FolderListState(int type) {
        this.type = type;
    }
    public List<ImageBean> mediaList;
    public Map<String, CloudState> foldersByName;
    public int type;
    public boolean loaded;
    public List<FileTypeIcon> tagList;
    public List<ListItem> albumList;
    public int page=0;
    public int sortOrder;
    public int mediaCount;
    public int selectedIndex = -1;
    public String folderName;
}
