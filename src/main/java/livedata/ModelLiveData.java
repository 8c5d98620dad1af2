package livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * The LiveData a model publishes its item list through; RecycleBinViewModel observes the recycle
 * model's list with it.
 */
public class ModelLiveData<T> extends MutableLiveData<T> {
}
