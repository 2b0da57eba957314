package app.rx

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.Subject

/**
 * The output of a SubjectTransformer: while it is subscribed, every value of the upstream is pushed
 * into the subject that drives the downstream. The downstream is subscribed first, so it sees the
 * first upstream value; an upstream error ends the output.
 */
internal class UserSessionManager<U : Any, D>(
    private val upstream: Observable<U>,
    private val subject: Subject<U>,
    private val downstream: Observable<D>,
) : Observable<D>() {
    override fun subscribeActual(observer: Observer<in D>) {
        Observable.merge(downstream, upstream.doOnNext { subject.onNext(it) }.ignoreElements().toObservable<D>())
            .subscribe(observer)
    }
}
