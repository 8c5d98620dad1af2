/*
 * XLog stand-in (com.elvishew:xlog, not served here): backs the log file up once it has grown past
 * maxSize bytes. FilePrinter.Builder.build() uses it with 1 MiB when no other strategy is given.
 */
package com.elvishew.xlog.printer.file.backup;

import java.io.File;

public class FileSizeBackupStrategy implements BackupStrategy {

    private final long maxSize;

    public FileSizeBackupStrategy(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean shouldBackup(File file) {
        return file.length() > maxSize;
    }
}
