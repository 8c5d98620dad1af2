/*
 * XLog stand-in (com.elvishew:xlog, not served here): the logger configuration; here just the tag
 * that XLog hands to its printers. Built through LogConfiguration.Builder, as util.log.LogHelper does.
 */
package com.elvishew.xlog;

public class LogConfiguration {

    private static final String DEFAULT_TAG = "X-LOG";

    public final String tag;

    LogConfiguration(Builder builder) {
        tag = builder.tag;
    }

    public static class Builder {

        private String tag = DEFAULT_TAG;

        public Builder() {
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogConfiguration build() {
            return new LogConfiguration(this);
        }
    }
}
