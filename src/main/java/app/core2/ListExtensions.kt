/*
 * Turns an empty list into null and returns the same list otherwise.
 */
package app.core2

fun <T> List<T>.nullIfEmpty(): List<T>? {
    if (isEmpty()) {
        return null
    }
    return this
}
