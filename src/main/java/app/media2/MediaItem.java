/*
 * Mutable holder for a named group's thumbnail, item count and position, with empty-string, null
 * and zero defaults.
 */
package app.media2;

import app.media.bean.ImageBean;

public class MediaItem {
    public String name = "";
    public ImageBean thumbnail = null;
    public int count = 0;
    public int position = 0;
}
