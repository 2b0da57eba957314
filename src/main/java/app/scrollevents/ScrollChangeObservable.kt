/*
 * Turns a NestedScrollView's scroll changes into an RxJava stream of ViewScrollChangeEvent. Each
 * subscription installs one listener that also serves as the subscriber's Disposable. It forwards
 * events until it is disposed, and disposing removes the view's listener. The view holds only one
 * scroll listener, so a newer subscription replaces the listener of the earlier one.
 */
package app.scrollevents

import androidx.core.widget.NestedScrollView
import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observable
import io.reactivex.Observer
import rx.view.ViewScrollChangeEvent
import app.threading.checkMainThread

internal class ScrollChangeObservable(
    private val view: NestedScrollView
) : Observable<ViewScrollChangeEvent>() {

    override fun subscribeActual(observer: Observer<in ViewScrollChangeEvent>) {
        // When the check fails, no listener is attached.
        if (!checkMainThread(observer)) {
            return
        }

        val listener = ScrollChangeListener(view, observer)
        // onSubscribe runs first so the observer holds its Disposable before any event can arrive.
        observer.onSubscribe(listener)
        view.setOnScrollChangeListener(listener)
    }

    private class ScrollChangeListener(
        private val scrollView: NestedScrollView,
        private val observer: Observer<in ViewScrollChangeEvent>,
    ) : MainThreadDisposable(), NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int,
        ) {
            // Drops events that arrive after disposal but before onDispose has removed the
            // listener.
            if (!isDisposed) {
                observer.onNext(
                    ViewScrollChangeEvent(
                        scrollView,
                        scrollX,
                        scrollY,
                        oldScrollX,
                        oldScrollY,
                    )
                )
            }
        }

        override fun onDispose() {
            // The cast picks NestedScrollView's listener setter over View's.
            scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        }
    }
}
