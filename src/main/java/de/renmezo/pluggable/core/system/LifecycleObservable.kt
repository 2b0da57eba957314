/*
 * Turns a Lifecycle into an RxJava Observable that passes every lifecycle event to each
 * subscriber. Each subscription gets its own Listener, which is both the registered lifecycle
 * observer and the Disposable handed downstream. Disposing it unregisters it, and the stream never
 * completes or errors by itself.
 */
package de.renmezo.pluggable.core.system

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.Observer
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleObservable(private val lifecycle: Lifecycle) : Observable<Lifecycle.Event>() {

    override fun subscribeActual(observer: Observer<in Lifecycle.Event>) {
        val listener = Listener(lifecycle, observer)
        // onSubscribe runs before registration, so a subscriber that disposes at once is never
        // added to the lifecycle.
        observer.onSubscribe(listener)
        if (!listener.isDisposed()) {
            lifecycle.addObserver(listener)
        }
    }

    private class Listener(
            private val lifecycle: Lifecycle,
            private val observer: Observer<in Lifecycle.Event>) :
            LifecycleObserver, Disposable {

        private val disposed = AtomicBoolean(false)

        override fun dispose() {
            // compareAndSet lets only the first dispose call remove the observer.
            if (disposed.compareAndSet(false, true)) {
                lifecycle.removeObserver(this)
            }
        }

        override fun isDisposed(): Boolean {
            return disposed.get()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun onEachEvent(@Suppress("UNUSED_PARAMETER") owner: LifecycleOwner, event: Lifecycle.Event) {
            observer.onNext(event)
        }
    }
}
