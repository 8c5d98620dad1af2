/*
 * Callback contract that reports a chosen file path and its state, or an error message.
 */
package app.callback;

public interface ResultCallback {
    void onResult(String selectedFilePath, String currentFileName, boolean exist, boolean isFinishing);

    void onError(String error);
}
