/*
 * A ViewModel that can also be registered as a lifecycle observer and tracks in the volatile
 * cleared flag whether onCleared has run. Only onCreate and onCleared act; the other lifecycle
 * callbacks are empty hooks for subclasses.
 */
package com.lorvizo.bases.component.activitys;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.lorvizo.bases.utils.task.SmartAsyncTask;

public class BaseLifeCycleViewModel extends ViewModel implements DefaultLifecycleObserver {
    /**
     * 异步任务
     */
    public SmartAsyncTask asyncTask;
    /**
     * viewModel是否被清除
     */
    public volatile boolean cleared = false;

    @Override
    public void onCleared() {
        super.onCleared();
        // Because the flag is volatile, other threads reading cleared see this write.
        cleared = true;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Fires only once the ViewModel is added as an observer to a lifecycle; an owner that is
        // already created still delivers this event on registration, which resets cleared to
        // false.
        cleared = false;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
