package uihelpers

import io.reactivex.functions.Consumer

class IntegerEventSource {
    private val subject = nq0.a_2.e<Int>()

    /**
     * Dispose the returned handle to stop delivery to consumer.
     */
    fun observeOnMain(consumer: Consumer<Int>): pp0.b_2 =
        subject
            .observeOn(op0.a_2.a())
            .subscribe(consumer)
}
