package app.dispatch2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loader.UpdateInfoPreloader

suspend fun preLoadUpdateInfo(
    context: Context,
    applicationVersionCode: Int
)
{
    // The result is discarded; this only suspends until the preloader finishes on Dispatchers.IO.
    withContext(Dispatchers.IO, UpdateInfoPreloader(context,applicationVersionCode.toString()))
}
