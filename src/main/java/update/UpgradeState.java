package update;

import androidx.lifecycle.MutableLiveData;

/**
 * Result of a Play update check: true when an update is available. isReady turns true once a
 * check has answered.
 */
public class UpgradeState extends MutableLiveData<Boolean> {
    public volatile boolean isReady;

    public void setReady(boolean available) {
        isReady = true;
        postValue(available);
    }
}
