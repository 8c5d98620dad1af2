/*
 * LiveData that drops null values on set and post, and wraps each observer so that only non-null
 * events with a non-zero type reach it. Each value is cast to BackupStatus inside the wrapper, so
 * any other value type throws ClassCastException there. setValueIfAllowed stores a value only
 * while DeviceUtils reports the device as interactive.
 */
package ui.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.common.DeviceUtils;
import app.cloud2.CloudDriveEvent;
import app.listener2.BackupStatus;

public class NullSafeLiveData<T> extends MutableLiveData<T> {
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                CloudDriveEvent event = (BackupStatus) t;
                // Only events with a non-zero status reach the observer
                if (event != null && event.type != 0) {
                    observer.onChanged(t);
                }
            }
        });
    }

    /**
     * Sets the value only while {@link DeviceUtils#isInteractive()} allows it.
     * @param value
     */
    public void setValueIfAllowed(T value) {
        // Calls the base setValue, which skips this class's null check; a null stored here is
        // still dropped by the wrapped observers.
        if (DeviceUtils.isInteractive()) {
            super.setValue(value);
        }
    }

    @Override
    public void postValue(T value) {
        // Null is dropped, so the held value cannot be cleared through postValue or setValue.
        if(value != null){
            super.postValue(value);
        }

    }

    @Override
    public void setValue(T value) {
         if(value != null){
             super.setValue(value);
         }
    }
}
