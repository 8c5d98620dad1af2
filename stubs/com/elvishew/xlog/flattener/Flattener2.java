/*
 * XLog stand-in (com.elvishew:xlog, not served here): turns one log into the line FilePrinter
 * writes (PatternFlattener is the one in use).
 */
package com.elvishew.xlog.flattener;

public interface Flattener2 {

    CharSequence flatten(long timeMillis, int logLevel, String tag, String message);
}
