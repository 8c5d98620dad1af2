/*
 * LiveData that delivers each setValue to at most one observer. setValue raises the pending flag,
 * and the first wrapped observer to see it clears the flag and receives the value, while the
 * others skip it.
 */
package ui.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleEventLiveData<T> extends MutableLiveData<T> {
    /**
     * True from a setValue call until the first wrapped observer consumes it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);
    /**
     * Stores the value without raising pending, so wrapped observers ignore it.
     */
    public void dispatchValue(T value) {
        super.setValue(value);
    }
    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);

    }


    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // A null value still clears pending but reaches no observer.
                if (pending.compareAndSet(true, false)&&(t!=null)){
                    observer.onChanged(t);
                }
            }
        });
    }

}
