/*
 * Keeps a current value and forwards each accepted value to observers. asObservable returns the
 * stream through hide(), so callers cannot cast it back and push into it.
 */
package app.rx

import app.core2.ValueHolder
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class ValueRelay<T : Any>(value: T) : Consumer<T>, ValueSource<T>, ValueHolder<T> {

    private val subject = nq0.a_2.f(value)

    override val value: T
        get() = subject.value!!

    override fun accept(event: T) {
        subject.onNext(event)
    }

    override fun asObservable(): Observable<T> {
        return subject.hide()
    }
}
