/*
 * Converts an Int, Double or Float percentage to a fraction, so 50 becomes 0.5f and 12.5 becomes
 * 0.125f; any other Number type throws IllegalStateException.
 */
package app.core2

fun Number.percentToFraction(): Float = when (this) {
    is Int -> toFloat()
    is Double -> toFloat()
    is Float -> this
    else -> error("Cannot cast to percentage")
} / 100f
