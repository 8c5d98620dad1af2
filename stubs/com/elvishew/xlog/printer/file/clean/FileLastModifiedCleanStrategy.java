/*
 * XLog stand-in (com.elvishew:xlog, not served here): a file in the log folder is cleaned once it was
 * last modified more than maxTimeMillis ago.
 */
package com.elvishew.xlog.printer.file.clean;

import java.io.File;

public class FileLastModifiedCleanStrategy implements CleanStrategy {

    private final long maxTimeMillis;

    public FileLastModifiedCleanStrategy(long maxTimeMillis) {
        this.maxTimeMillis = maxTimeMillis;
    }

    @Override
    public boolean shouldClean(File file) {
        return System.currentTimeMillis() - file.lastModified() > maxTimeMillis;
    }
}
