/*
 * XLog stand-in (com.elvishew:xlog, not served here): names the file a FilePrinter writes a log to.
 * When the name is not changeable, FilePrinter asks for it once and keeps it.
 */
package com.elvishew.xlog.printer.file.naming;

public interface FileNameGenerator {

    boolean isFileNameChangeable();

    String generateFileName(int logLevel, long timestamp);
}
