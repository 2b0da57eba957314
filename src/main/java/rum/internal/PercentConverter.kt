/*
 * Converts a percentage to a fraction, e.g. 25f becomes 0.25.
 */
package rum.internal

fun Float.percentToFraction(): Double = this / 100.0
