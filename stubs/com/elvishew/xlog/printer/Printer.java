/*
 * XLog stand-in (com.elvishew:xlog, not served here): where XLog sends each log (FilePrinter here).
 */
package com.elvishew.xlog.printer;

public interface Printer {

    void println(int logLevel, String tag, String msg);
}
