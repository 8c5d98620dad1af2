/*
 * Holds one shared instance with two ImageBean lists, queue and history, which clear() empties
 * together.
 */
package gallery.player;

import app.media.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 播放器列表
 */
public class PlaylistManager {

    public static final PlaylistManager instance = new PlaylistManager();

    public final List<ImageBean> queue = new ArrayList<>();

    public final List<ImageBean> history = new ArrayList<>();

    public void clear() {
        queue.clear();
        history.clear();
    }

}
