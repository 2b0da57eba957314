/*
 * Wraps main-looper access: builds a Handler bound to the main looper and reports whether the
 * calling thread is the main thread.
 */
package app.player2

import android.os.Handler
import android.os.Looper

class MainThreadHelper {
    fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    fun isOnMainThread(): Boolean {
        // On a thread without a looper, myLooper returns null, so this returns false.
        return Looper.myLooper() == Looper.getMainLooper()
    }
}
