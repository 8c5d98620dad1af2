package config;

import java.io.IOException;

import z3.ResultHolder;

/**
 * Turns a source of type T into a resource of type Z. Options can affect both the check and the
 * decode.
 */
public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    ResultHolder<Z> decode(T source, int width, int height, Options options) throws IOException;
}
