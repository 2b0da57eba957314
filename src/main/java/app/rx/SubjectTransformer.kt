/*
 * The base for transformers whose accept pushes values into a subject. apply builds their output
 * from upstream, that subject and their own observable.
 */
package app.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.Subject

abstract class SubjectTransformer<U : Any, D> : SinkTransformer<U, D> {

    protected val subject: Subject<U> = nq0.b_2.e()

    final override fun accept(t: U) {
        subject.onNext(t)
    }

    final override fun apply(upstream: Observable<U>): ObservableSource<D> {
        return UserSessionManager(upstream, subject, asObservable())
    }
}
