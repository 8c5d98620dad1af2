/*
 * Holds a non-null byte array and hands back that same array. The reported size is the array
 * length, and releasing does nothing.
 */
package buffer;

import java.util.Objects;

import z3.v;

/** Wraps a byte[] in a {@link v}. */
public class ByteArrayResource implements v<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(final byte[] bytes) {
        this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
    }

    @Override
    public Class<byte[]> d() {
        return (byte[].class);
    }

    @Override
    public Object get() {
        return (bytes);
    }

    @Override
    public int a() {
        return (bytes.length);
    }

    @Override
    public void c() {
        // Do nothing.
    }
}
