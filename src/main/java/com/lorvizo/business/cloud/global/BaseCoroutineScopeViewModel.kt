/*
 * View model that cancels the scope a subclass stores in coroutineScope when it is cleared; a null
 * scope is skipped.
 */
package com.lorvizo.business.cloud.global

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

open class BaseCoroutineScopeViewModel: BaseLifeCycleViewModel() {

    var coroutineScope: CoroutineScope? = null


    override fun onCleared() {
        super.onCleared()
        coroutineScope?.let { it.cancel() }
    }

}
