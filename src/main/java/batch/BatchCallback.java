package batch;

import java.util.List;

/**
 * Takes a list of folder rows once it is ready, to be stored (app.detail.CallbackAdapter saves it
 * under the belongTo it holds).
 */
public interface BatchCallback {
    void onListReady(List folderList);
}
