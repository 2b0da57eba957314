/*
 * Exposes a view's touch events as an Observable filtered by a handled predicate. Events the
 * predicate accepts are emitted and consumed, while others fall through to the view's default
 * handling. Disposal clears the view's touch listener.
 */
package rx.view

import android.view.MotionEvent
import android.view.View
import app.threading.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TouchObservable(
    private val view: View,
    private val handled: (MotionEvent) -> Boolean
) : Observable<MotionEvent>() {

    override fun subscribeActual(observer: Observer<in MotionEvent>) {
        if (!checkMainThread(observer)) return

        val listener = TouchListener(view, handled, observer)
        observer.onSubscribe(listener)
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener(listener)
    }

    private class TouchListener(
        private val view: View,
        private val handled: (MotionEvent) -> Boolean,
        private val observer: Observer<in MotionEvent>
    ) : MainThreadDisposable(), View.OnTouchListener {

        override fun onDispose() {
            view.setOnTouchListener(null)
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (!isDisposed) {
                try {
                    if (handled(event)) {
                        observer.onNext(event)
                        return true
                    }
                } catch (e: Exception) {
                    // A predicate that throws ends the stream with onError and disposes, which
                    // removes the touch listener; that event then returns false.
                    observer.onError(e)
                    dispose()
                }
            }

            return false
        }
    }
}
