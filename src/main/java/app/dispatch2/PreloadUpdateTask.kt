package app.dispatch2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.helper.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun preLoadUpdateInfo(
    context: Context,
    applicationVersionCode: Int
)
{
    // The result is discarded; this only suspends until the preloader finishes on Dispatchers.IO.
    withContext(Dispatchers.IO) { AppHelper.primaryInstance.downloadUpdatePackage(context, applicationVersionCode.toString()) }
}

/**
 * The coroutine ResultMapper launches once Play offers an update: preloads that version's update
 * info. The continuation argument is unused.
 */
class PreloadUpdateTask(
    private val context: Context,
    private val versionCode: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        preLoadUpdateInfo(context, versionCode)
    }
}
