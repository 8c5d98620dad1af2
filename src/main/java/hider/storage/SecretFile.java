/*
 * Wraps one file together with its open reader and writer and the decrypted content
 * PasswordBackupManager caches, all held as Object and cast where used. write replaces the whole
 * file each time, and closeReader closes and drops any open reader.
 */
package hider.storage;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import files.FileUtils;

public class SecretFile {
    public Object file;
    public Object writer;
    public Object reader;
    public Object content;

    public SecretFile() {
    }

    public SecretFile(File file) {

        this.file = file;
    }

    /**
     * Can be called repeatedly; reader is set to null even if close throws.
     */
    public void closeReader() {

        Object reader = this.reader;
        if ((BufferedReader) reader != null) {
            try {

                BufferedReader bufferedReader = (BufferedReader) reader;
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        this.reader = null;
    }

    /**
     * Returns true only after the text is written and flushed; null text, a null file or an IO
     * error give false. Deleting the old file first means each write replaces the content.
     */
    public boolean write(String text) {
        if (text != null && (File) file != null) {
            try {
                if (((File) file).exists()) {
                    FileUtils.deleteFile((File) file);
                }
                BufferedWriter newWriter = new BufferedWriter(new FileWriter((File) file));
                writer = newWriter;

                try {
                    BufferedWriter bufferedWriter = (BufferedWriter) writer;
                    bufferedWriter.write(text);

                    ((BufferedWriter) writer).flush();
                    return true;
                } finally {
                    // Runs on both the success and the error path, so the file is closed even
                    // after return true.
                    newWriter.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
