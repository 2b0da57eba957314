// Stand-in for RxJava 2's PublishSubject under the minified name Es.a_2, made by a_2.e() (PublishSubject.create).
// PublishSubject is final, so a_2 is a Subject that hands every call on to a real one.
package Es

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class a_2<T : Any> private constructor(private val subject: PublishSubject<T>) : Subject<T>() {

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable

    companion object {
        @JvmStatic
        fun <T : Any> e(): a_2<T> = a_2(PublishSubject.create())
    }
}
