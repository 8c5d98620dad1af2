package trace;

import util.log.LogHelper;

/**
 * Trace buffer of the lock window: callers append "event;\n" lines to {@link #buffer} and flush
 * them to the app's file log. Instances made with a name are plain markers compared by identity.
 */
public final class CoverCache {
    private static final CoverCache INSTANCE = new CoverCache("CoverCache", 0);

    public final String name;

    public Object buffer;

    public CoverCache(String name, int kind) {
        this.name = name;
    }

    public static CoverCache getInstance() {
        return INSTANCE;
    }

    public synchronized void ensureBuffer() {
        if (buffer == null) {
            buffer = new StringBuilder();
        }
    }

    /** Starts a new, empty buffer. */
    public synchronized void clear() {
        buffer = new StringBuilder();
    }

    public synchronized void record(String line) {
        ensureBuffer();
        ((StringBuilder) buffer).append(line).append(";\n");
    }

    public synchronized void log(String line) {
        record(line);
        flush();
    }

    /** Writes the buffered lines to the file log and empties the buffer. */
    public synchronized void flush() {
        if (buffer != null && ((StringBuilder) buffer).length() > 0) {
            LogHelper.writeLog(buffer.toString());
        }
        clear();
    }

    /** Writes the buffered lines to the file log and keeps them. */
    public synchronized void dumpState() {
        if (buffer != null) {
            LogHelper.writeLog(buffer.toString());
        }
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
