package livedata

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure side of a Google sign-out: reports -1 on the caller's LiveData (the success side
 * reports 5), so the waiting screen or the cloud manager still hears back.
 */
class LiveDataListener(private val resultLiveData: MutableLiveData<Int>?) : OnFailureListener {
    override fun onFailure(e: Exception) {
        resultLiveData?.value = -1
    }
}
