// Stand-in for the minified RxJava 2 name nq0.b_2: io.reactivex.subjects.PublishSubject, made by b_2.e()
// (PublishSubject.create). PublishSubject is final, so b_2 is a Subject that hands every call on to one.
package nq0

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class b_2<T> private constructor(private val subject: PublishSubject<T>) : Subject<T>() {

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T & Any) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable

    companion object {
        /** A new subject with no observers (PublishSubject.create). */
        @JvmStatic
        fun <T> e(): b_2<T> = b_2(PublishSubject.create())
    }
}
