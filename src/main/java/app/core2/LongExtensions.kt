/*
 * Null-safe Long check where null and 0L both count as zero.
 */
package app.core2

public fun Long?.isNullOrZero(): Boolean =
    this == null || this == 0L
