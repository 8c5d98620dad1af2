/*
 * Finds the task of this app whose id equals taskId and, if there is one, sets its
 * exclude-from-recents flag to excludeFromRecents. The lookup runs on the calling thread, and only
 * the flag change is launched on the main dispatcher in scope.
 */
package app.recents

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExcludeFromRecentsCoroutine(scope: CoroutineScope, context: Context, taskId: Int, excludeFromRecents: Boolean) {
        private val scope = scope
        private val context = context
        private val taskId = taskId
        private val excludeFromRecents = excludeFromRecents
    fun invokeSuspend() {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val task = activityManager.appTasks.firstOrNull { appTask ->
            val taskInfo = appTask.taskInfo
            // From Android Q the task is matched by taskId instead of id
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) taskInfo.taskId ==
                taskId else taskInfo.id == taskId

        }
        // If no task matches, firstOrNull yields null and nothing is launched.
        task?.let {
            val exclude = excludeFromRecents
        scope.launch(Dispatchers.Main) {
            it.setExcludeFromRecents(exclude)
        }
        }
    }
}
