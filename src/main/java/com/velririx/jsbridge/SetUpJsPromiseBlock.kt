/*
 * Waits on a Kotlin Deferred, then settles the JS promise tied to id through launchDuktape. A
 * value goes to the fulfill block, and any thrown error, including cancellation, goes to the
 * reject block.
 */
package com.velririx.jsbridge

import java.lang.Class

import kotlinx.coroutines.Deferred

internal class SetUpJsPromiseBlock(
    val interpreter: JavascriptInterpreter,
    private val deferred: Deferred<*>,
    val id: String,
    val type: Class<*>
) {
    suspend operator fun invoke() {
        try {
            val result = deferred.await()
            interpreter.launchDuktape(SetUpJsPromiseFulfillBlock(this, result))
        } catch (t: Throwable) {
            interpreter.launchDuktape(SetUpJsPromiseRejectBlock(this, t))
        }
    }
}
