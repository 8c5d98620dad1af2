/*
 * Thread whose run invokes the given callback once, when started.
 */
package app.concurrent

class CallbackThread(val callback: () -> Unit) : Thread() {

    override fun run() {
        callback.invoke()
    }
}
