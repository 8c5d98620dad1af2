/*
 * Value-compared set of typed options held in a HashArrayMap keyed by Option and used as a cache
 * key: equality and hash come from the map, and the disk key digests each option's key bytes
 * together with its value.
 */
package config;

import java.security.MessageDigest;

import t4.HashArrayMap;

public final class Options implements CacheKey {
    public final x.a_2<Option<?>, Object> values = new HashArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.c; i++) {
            Option option = (Option) this.values.h(i);
            Object obj = this.values.l(i);
            Option.CacheKeyUpdater cacheKeyUpdater = option.updater;
            // Key bytes are encoded with the shared UTF-8 charset once and cached on the Option
            // for later digests.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            cacheKeyUpdater.update(option.keyBytes, obj, messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            return this.values.equals(((Options) o).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override // Object
    public String toString() {
        return new StringBuilder("Options{values=").append(this.values).append('}').toString();
    }

    public <T> T get(Option<T> option) {
        // When e gives a non-negative result the stored value is returned as is, even null;
        // otherwise the option's defaultValue is returned.
        if (this.values.e(option) >= 0) {
            return (T) this.values.getOrDefault(option, null);
        }
        return option.defaultValue;
    }

    public void putAll(Options options) {
        this.values.i(options.values);
    }
}
