/*
 * Extends the basic file record with playback and stream details such as duration, frame count,
 * bitrate, channels and rotation, plus album, title and genre tags.
 */
package app.media.bean;

public class MediaFileBean extends FileBean {

    public long         duration;
    public int          frameCount;
    public int          bitrate;
    public int          channels;
    public boolean      selected;

    public int          rotation;

    /**
     * Boxed, so it can hold null, unlike the primitive fields.
     */
    public Long         dateTaken;
    public String       album;
    public String       title;
    public String       genre;

    public String       otherValueStr;
    public String       otherValueStr1;
    public String       otherValueStr2;
    public int          otherValueInt;
    public int          otherValueInt1;
    public int          otherValueInt2;
    public long         otherValueLong;
}
