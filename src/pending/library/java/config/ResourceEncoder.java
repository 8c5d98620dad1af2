package config;

import z3.ResultHolder;

/**
 * Writes out decoded resources. The encode strategy can vary with the given Options.
 */
public interface ResourceEncoder<T> extends Encoder<ResultHolder<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
