/*
 * XLog stand-in (com.elvishew:xlog, not served here): decides which files in the log folder
 * FilePrinter deletes (FileLastModifiedCleanStrategy is the one in use).
 */
package com.elvishew.xlog.printer.file.clean;

import java.io.File;

public interface CleanStrategy {

    boolean shouldClean(File file);
}
