/*
 * A mutable total that starts at zero; add accepts negative values and wraps on Int overflow.
 */
package util

data class DeltaCounter(
    var count: Int = 0,
) {
    fun add(that: Int) {
        count += that
    }
}
