/*
 * Joins an iterable's elements into one string, with a spaced bullet between items.
 */
package app.orientation

fun <T> Iterable<T>.joinWithBullet(transform: (T) -> String): String =
    joinToString(separator = " \u2022 ", transform = transform)
