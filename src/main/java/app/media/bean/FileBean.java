/*
 * Serializable base record of a file's path, name, MIME type, add time, dimensions and
 * orientation.
 */
package app.media.bean;

import java.io.Serializable;

public class FileBean implements Serializable {
    public String    path;
    public String    displayName;
    public String    mimeType;
    public long      dateAdded;
    public int       width;
    public int       height;
    public int       orientation;
}
