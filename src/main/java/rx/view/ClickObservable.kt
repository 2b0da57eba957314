/*
 * Exposes a view's clicks as an Observable of Unit. The listener doubles as the subscription's
 * disposable and clears the view's click listener when disposed.
 */
package rx.view

import android.view.View
import app.threading.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class ClickObservable(
    private val view: View
) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) return

        val listener = ClickListener(view, observer)
        observer.onSubscribe(listener)
        // setOnClickListener replaces any earlier listener, so a newer subscription stops an older
        // one's emissions.
        view.setOnClickListener(listener)
    }

    private class ClickListener(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
