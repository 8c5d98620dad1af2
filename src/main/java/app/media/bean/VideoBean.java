/*
 * Extends the basic file record with a video's descriptive tags, format and playback details,
 * track bounds, bookmark, cover, favorite flag and times.
 */
package app.media.bean;

public class VideoBean extends FileBean {

    public String       title;
    public String       description;
    /**
     * Boxed, so it can hold null, unlike the primitive time fields below.
     */
    public Long         dateTaken;
    public String       artist;
    public String       album;
    public String       language;

    public String       genre;

    public String       container;
    public float        ratio;
    public int          frameRate;
    public int          rotation;

    public long         durationMs;
    /**
     * Held as text, whereas MediaFileBean keeps its bitrate as an int.
     */
    public String       bitrate;
    public int          channels;

    public String       subtitle;
    public String       lyrics;
    public String       codec;
    public float        volume;

    public long         trackStart;
    public long         trackEnd;
    public long         bookmark;
    public String       cover;

    public boolean      favorite = false;;

    public long         startTime;
    public long         endTime;

    public long         modifiedTime;

    public String       otherValue;
    public String       otherValue1;
    public String       otherValue2;
    public int          otherValueInt;
    public int          otherValueInt1;
    public int          otherValueInt2;
    public long         otherValueLong;
}
