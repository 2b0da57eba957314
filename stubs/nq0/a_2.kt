// Stand-in for RxJava 2's BehaviorSubject under the minified name nq0.a_2, which can't be had under
// that name: every call hands on to a real io.reactivex.subjects.BehaviorSubject.
package nq0

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class a_2<T : Any> private constructor(private val subject: BehaviorSubject<T>) : Subject<T>() {

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable

    /** The latest value, or null before the first one (BehaviorSubject.getValue). */
    val value: T?
        get() = subject.value

    companion object {
        /** A new subject that replays its latest value to each new observer (BehaviorSubject.create). */
        @JvmStatic
        fun <T : Any> create(): a_2<T> = a_2(BehaviorSubject.create())

        /** The same as [create]. */
        @JvmStatic
        fun <T : Any> e(): a_2<T> = create()

        /** A new subject that starts with [value] (BehaviorSubject.createDefault). */
        @JvmStatic
        fun <T : Any> f(value: T): a_2<T> = a_2(BehaviorSubject.createDefault(value))
    }
}
