package app.dispatch2

import android.content.Context
import app.coroutine.m0_2
import kotlinx.coroutines.withContext
import loader.UpdateInfoPreloader

suspend fun preLoadUpdateInfo(
    context: Context,
    applicationVersionCode: Int
)
{
    // The result is discarded; this only suspends until the preloader finishes on m0_2.b.
    withContext(m0_2.b, UpdateInfoPreloader(context,applicationVersionCode.toString()))
}
