/*
 * Sink for raw sampled values, usable as a lambda.
 */
package vitals

fun interface VitalsObserver {
    fun onValue(value: Double)
}
