package config;

import android.content.Context;

import z3.ResultHolder;

/**
 * Also a CacheKey, so each transformation takes part in equality and the disk cache key.
 */
public interface Transformation<T> extends CacheKey {
    ResultHolder<T> transform(Context context, ResultHolder<T> resource, int outWidth, int outHeight);
}
