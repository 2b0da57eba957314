/*
 * Runs one queued proxy method call on the JS interpreter and settles the caller's Deferred.
 * InvokeFunHandler returns that Deferred at once, and this block later calls the JS method and
 * completes the Deferred with the result or an error.
 */
package com.velririx.jsbridge

import java.lang.reflect.Method

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import timber.log.a_2 as Timber

internal class InvokeFunCallBlock(
    private val handler: InvokeFunHandler,
    private val method: Method,
    private val args: Array<out Any?>?,
    private val deferred: CompletableDeferred<Any?>
) {
    suspend operator fun invoke() {
        try {
            Timber.b("Calling JS method ${handler.type.canonicalName}/${handler.jsValue.transientJsName}.${method.name}...")
            val result = handler.interpreter.callJsMethod(
                valueName = handler.jsValue.transientJsName,
                method = method,
                args = args ?: arrayOf()
            )
            Timber.b("-> JS method ${handler.type.canonicalName}/${handler.jsValue.transientJsName}.${method.name} called!")
            // An async result is awaited so that the caller gets its final value, and a failure
            // there skips the error listeners.
            if (result is Deferred<*>) {
                try {
                    deferred.complete(result.await())
                } catch (t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            } else {
                deferred.complete(result)
            }
        } catch (t: Throwable) {
            // A failed call is wrapped with its type/name.method path and reported to the
            // listeners before the Deferred fails.
            val error =
                JavascriptInterpreterError.BeldaToCallError(
                    "${handler.type.canonicalName}/${handler.jsValue.transientJsName}.${method.name}",
                    t
                )
            handler.interpreter.notifyErrorListeners(error)
            deferred.completeExceptionally(error)
        }
    }
}
