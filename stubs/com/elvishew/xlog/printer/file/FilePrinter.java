/*
 * XLog stand-in (com.elvishew:xlog, not served here): a Printer that appends each flattened log as a
 * line to a file in a folder. The file's name comes from the FileNameGenerator (asked once when the
 * name is not changeable); when a new file is opened, the files the CleanStrategy picks are deleted
 * from the folder; before a line is written, a file the BackupStrategy picks is renamed to
 * "<name>.bak" (replacing an older backup) and a fresh file is started. Writes are synchronous.
 * build() fills what was not set: the file name "log", a 1 MiB FileSizeBackupStrategy, no cleaning,
 * and the pattern "{d} {t}: {m}".
 */
package com.elvishew.xlog.printer.file;

import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.flattener.PatternFlattener;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.backup.BackupStrategy;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class FilePrinter implements Printer {

    private static final String BACKUP_SUFFIX = ".bak";

    private final String folderPath;
    private final FileNameGenerator fileNameGenerator;
    private final BackupStrategy backupStrategy;
    private final CleanStrategy cleanStrategy;
    private final Flattener2 flattener;

    private String currentFileName;

    FilePrinter(Builder builder) {
        folderPath = builder.folderPath;
        fileNameGenerator = builder.fileNameGenerator;
        backupStrategy = builder.backupStrategy;
        cleanStrategy = builder.cleanStrategy;
        flattener = builder.flattener;
    }

    @Override
    public synchronized void println(int logLevel, String tag, String msg) {
        long timeMillis = System.currentTimeMillis();
        File folder = new File(folderPath);
        if (currentFileName == null || fileNameGenerator.isFileNameChangeable()) {
            String fileName = fileNameGenerator.generateFileName(logLevel, timeMillis);
            if (fileName == null || fileName.trim().isEmpty()) {
                throw new IllegalArgumentException("File name should not be empty");
            }
            if (!fileName.equals(currentFileName)) {
                cleanLogFiles(folder);
                currentFileName = fileName;
            }
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        File logFile = new File(folder, currentFileName);
        if (logFile.exists() && backupStrategy.shouldBackup(logFile)) {
            File backupFile = new File(folder, currentFileName + BACKUP_SUFFIX);
            if (backupFile.exists()) {
                backupFile.delete();
            }
            logFile.renameTo(backupFile);
        }
        CharSequence line = flattener.flatten(timeMillis, logLevel, tag, msg);
        try (Writer writer = new OutputStreamWriter(
                new FileOutputStream(logFile, true), StandardCharsets.UTF_8)) {
            writer.append(line).append('\n');
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void cleanLogFiles(File folder) {
        if (cleanStrategy == null) {
            return;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && cleanStrategy.shouldClean(file)) {
                file.delete();
            }
        }
    }

    public static class Builder {

        private static final long DEFAULT_BACKUP_SIZE = 1024 * 1024;

        final String folderPath;
        FileNameGenerator fileNameGenerator;
        BackupStrategy backupStrategy;
        CleanStrategy cleanStrategy;
        Flattener2 flattener;

        public Builder(String folderPath) {
            this.folderPath = folderPath;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder cleanStrategy(CleanStrategy cleanStrategy) {
            this.cleanStrategy = cleanStrategy;
            return this;
        }

        public Builder flattener(Flattener2 flattener) {
            this.flattener = flattener;
            return this;
        }

        public FilePrinter build() {
            if (fileNameGenerator == null) {
                fileNameGenerator = new FileNameGenerator() {
                    @Override
                    public boolean isFileNameChangeable() {
                        return false;
                    }

                    @Override
                    public String generateFileName(int logLevel, long timestamp) {
                        return "log";
                    }
                };
            }
            if (backupStrategy == null) {
                backupStrategy = new FileSizeBackupStrategy(DEFAULT_BACKUP_SIZE);
            }
            if (flattener == null) {
                flattener = new PatternFlattener("{d} {t}: {m}");
            }
            return new FilePrinter(this);
        }
    }
}
