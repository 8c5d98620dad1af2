/*
 * XLog stand-in (com.elvishew:xlog, not served here): decides when FilePrinter moves the current log
 * file aside to a backup (FileSizeBackupStrategy is the one in use).
 */
package com.elvishew.xlog.printer.file.backup;

import java.io.File;

public interface BackupStrategy {

    boolean shouldBackup(File file);
}
