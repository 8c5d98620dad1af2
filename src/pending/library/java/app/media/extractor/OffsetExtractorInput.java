/*
 * Wraps another i_2 input so its positions appear shifted back by a fixed streamOffset, while
 * every read, peek and skip call goes to the source with its arguments and results unchanged. Only
 * a(), f() and getPosition() are altered: each returns the source's value minus streamOffset.
 * Calls that can throw are wrapped so any Throwable from the source is rethrown as is.
 */
package app.media.extractor;

import app.animation.b_2;

import z6.i_2;

public final class OffsetExtractorInput implements i_2 {

     public final i_2 source;
     /**
      * Subtracted from each position-valued result; for example a source at position 1000 with
      * streamOffset 400 reports getPosition() as 600.
      */
     public final long streamOffset;

    /**
     * @param source 源数据
     * @param streamOffset 正在读取位置
     */
    public OffsetExtractorInput(i_2 source, long streamOffset) {
        this.source = source;
        // The condition handed to b_2.c requires the source to already be at or past streamOffset,
        // so the shifted position is not negative when the wrapper is created.
        b_2.c(source.getPosition() >= streamOffset);
        this.streamOffset = streamOffset;
    }

    @Override
    public long a() {
        return source.a() - streamOffset;
    }

    @Override
    public int b(byte[] target, int offset, int length) {
        try {
            return source.b(target, offset, length);
        } catch (Throwable e) {
            // sneakyThrow never returns; writing throw here only tells the compiler the catch
            // block ends, so the source's own exception, checked or not, reaches the caller.
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean c(byte[] target, int offset, int length, boolean allowEndOfInput) {
        try {
            return source.c(target, offset, length, allowEndOfInput);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean d(byte[] target, int offset, int length, boolean allowEndOfInput) {
        try {
            return source.d(target, offset, length, allowEndOfInput);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public long f() {
        return source.f() - streamOffset;
    }

    @Override
    public void g(int length) {
        try {
            source.g(length);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public long getPosition() {
        return source.getPosition() - streamOffset;
    }

    @Override
    public int h(int length) {
        try {
            return source.h(length);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int i(byte[] target, int offset, int length) {
        try {
            return source.i(target, offset, length);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void k() {
        // Forwarded directly without a try block, like the position methods.
        source.k();
    }

    @Override
    public void m(int length) {
        try {
            source.m(length);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean n(int length, boolean allowEndOfInput) {
        try {
            return source.n(length, allowEndOfInput);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void p(byte[] target, int offset, int length) {
        try {
            source.p(target, offset, length);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        try {
            source.readFully(target, offset, length);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the source's checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
