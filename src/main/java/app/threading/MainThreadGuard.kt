package app.threading

import android.os.Looper
import io.reactivex.Observer
import pp0.c_2

/**
 * Fails [observer] and returns false when not called on the main thread.
 */
fun checkMainThread(observer: Observer<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // Rx requires onSubscribe before onError, so the observer gets a subscription first.
        observer.onSubscribe(c_2.b())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}
