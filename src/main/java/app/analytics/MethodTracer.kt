/*
 * Runs an operation and reports to an optional call listener whether its result counts as
 * successful.
 */
package app.analytics

import analytics6.CallEvent
import app.download.model.a_2

fun <R> a_2.trace(
    callerClass: Class<*>,
    operationName: String,
    samplingRate: Float,
    operation: () -> R,
): R {
    val callListener = b(
        callerClass.name,
        CallEvent.MethodCalled,
        samplingRate,
        operationName,
    )

    // For example, a non-empty list or any non-null non-collection value reports true; with no
    // listener, nothing is reported.
    return operation().also {
        // A null result or an empty collection counts as unsuccessful.
        callListener?.onResult(it?.let { if (it is Collection<*>) it.isNotEmpty() else true } == true)
    }
}
