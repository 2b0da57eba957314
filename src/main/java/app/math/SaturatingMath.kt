package app.math

/**
 * Clamps at zero: 3.subtractSaturating(5) gives 0, and 5.subtractSaturating(3) gives 2.
 */
fun Int.subtractSaturating(other: Int): Int {
    if (this == Int.MAX_VALUE) {
        // Int.MAX_VALUE is passed through unchanged
        return this
    }

    return (this - other).coerceAtLeast(0)
}
