/*
 * Lets Glide read the same ByteBuffer more than once. Each rewind moves the position back to 0 and
 * returns the same buffer, and the nested factory builds one rewinder per ByteBuffer. cleanup
 * releases nothing.
 */
package buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/** {@link DataRewinder} for {@link ByteBuffer}s. */
public class ByteBufferRewinder implements DataRewinder {

    public final ByteBuffer buffer;

    public ByteBufferRewinder(final ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Only the position changes; the limit and the contents stay as they were.
     */
    @Override
    public Object rewindAndGet() throws IOException {
        ((Buffer) buffer).position(0);
        return (buffer);
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    /** Factory for producing {@link ByteBufferRewinder}s from {@link ByteBuffer}s. */
    public static class Factory implements DataRewinder.Factory {
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder build(final Object data) {
            return new ByteBufferRewinder((ByteBuffer) data);
        }
    }
}
