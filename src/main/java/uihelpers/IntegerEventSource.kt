/*
 * Lets callers subscribe to a stream of integers held in a subject, delivered through observeOn
 * before reaching the consumer.
 */
package uihelpers

import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

class IntegerEventSource {
    private val subject = nq0.a_2.e<Int>()

    fun observeOnMain(consumer: Consumer<Int>): Disposable =
        subject
            .observeOn(op0.a_2.a())
            .subscribe(consumer)
}
