/*
 * Base for observables that, on a normal subscription, first hand the observer to emit and then
 * push the result of produceValue to it; defer skips that push and goes through emit alone.
 */
package observable

import io.reactivex.Observable
import io.reactivex.Observer

abstract class SingleValueObservable<T : Any> : Observable<T>() {
    protected abstract fun produceValue(): T

    protected abstract fun emit(observer: Observer<in T>)

    // Subscribes observers without pushing the current value first.
    fun defer(): Observable<T> = EmitObservable()

    override fun subscribeActual(observer: Observer<in T>) {
        emit(observer)
        // Called directly after emit returns, on the thread that subscribed.
        observer.onNext(produceValue())
    }

    private inner class EmitObservable : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            this@SingleValueObservable.emit(observer)
        }
    }
}
