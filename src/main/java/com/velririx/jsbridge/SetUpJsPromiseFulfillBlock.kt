/*
 * Fulfills the promise set up by SetUpJsPromiseBlock with the awaited value and the block's type,
 * then processes that promise's queue.
 */
package com.velririx.jsbridge

import timber.log.a_2 as Timber

internal class SetUpJsPromiseFulfillBlock(
    private val block: SetUpJsPromiseBlock,
    private val result: Any?,
) {
    suspend operator fun invoke(promiseId: Long) {
        try {
            block.interpreter.jniCompleteJsPromise(promiseId, block.id, true, result, block.type)
            block.interpreter.processPromiseQueue(promiseId)
        } catch (t: Throwable) {
            Timber.e("Error while fulfilling JS promise: $t")
            // A failure in either step is reported as JsPromiseError and is not rethrown.
            block.interpreter.notifyErrorListeners(
                JavascriptInterpreterError.JsPromiseError(
                    t
                )
            )
        }
    }
}
