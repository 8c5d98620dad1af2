package app.media.bean;

public class MediaFileBean extends FileBean {

    /**
     * Adds media details to FileBean. dateTaken is a boxed Long, so it may be null.
     */
    public long         duration;
    public int          frameCount;
    public int          bitrate;
    public int          channels;
    public boolean      selected;

    public int          rotation;

    public Long         dateTaken;
    public String       album;
    public String       title;
    public String       genre;
}
