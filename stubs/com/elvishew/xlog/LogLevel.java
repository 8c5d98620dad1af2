/*
 * XLog stand-in (com.elvishew:xlog, not served here): the log level XLog.d logs at (the same value
 * as android.util.Log.DEBUG).
 */
package com.elvishew.xlog;

public class LogLevel {

    public static final int DEBUG = 3;

    private LogLevel() {
    }
}
