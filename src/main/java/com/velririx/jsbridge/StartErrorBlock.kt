/*
 * Hands the error held in a shared Ref to a listener; the held value must be null or a
 * JavascriptInterpreterError.
 */
package com.velririx.jsbridge

import kotlin.jvm.internal.Ref

internal class StartErrorBlock(
    private val cb: ErrorListener,
    private val error: Ref.ObjectRef<Throwable?>
) {
    suspend operator fun invoke() {
        cb.invoke(error.element as JavascriptInterpreterError?)
    }
}
