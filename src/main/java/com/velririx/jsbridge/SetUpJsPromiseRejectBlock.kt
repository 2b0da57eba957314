/*
 * Rejects the promise set up by SetUpJsPromiseBlock with the Deferred's error, then processes that
 * promise's queue. A failure in either step goes to the error listeners as JsPromiseError.
 */
package com.velririx.jsbridge

import timber.log.a_2 as Timber

internal class SetUpJsPromiseRejectBlock(
    private val block: SetUpJsPromiseBlock,
    private val t: Throwable,
) {
    suspend operator fun invoke(promiseId: Long) {
        try {
            // Only the error message reaches JS, typed as String, and a null message becomes
            // "Deferred error".
            block.interpreter.jniCompleteJsPromise(
                promiseId,
                block.id,
                false,
                t.message ?: "Deferred error",
                String::class.java
            )
            block.interpreter.processPromiseQueue(promiseId)
        } catch (t: Throwable) {
            Timber.e("Error while rejecting JS promise: $t")
            block.interpreter.notifyErrorListeners(
                JavascriptInterpreterError.JsPromiseError(
                    t
                )
            )
        }
    }
}
