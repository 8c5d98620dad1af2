/*
 * Builds Android Handlers for a Looper and can make them asynchronous, so their messages are not
 * held behind synchronization barriers. On initialization it tries to build a main-looper
 * dispatcher, and any failure there is swallowed.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Creating the main dispatcher must not fail class initialization
        val mainDispatcher: HandlerDispatcher? = runCatching {
            val mainHandler = createHandler(Looper.getMainLooper(), true)
            LooperDispatcher(mainHandler, null, false)
        }.getOrNull()
    }


    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // From API 28, the static Handler.createAsync(Looper) is found by reflection and
            // invoked with a null receiver.
            if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // Below API 28, the (Looper, Callback, boolean) constructor is called with async
                // true; if that constructor is missing, the result is a plain synchronous Handler.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    ).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else Handler(looper)
    }
}
