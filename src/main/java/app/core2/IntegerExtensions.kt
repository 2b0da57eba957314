/*
 * Null-safe Int helpers where null counts as zero and negatives clamp to 0.
 */
package app.core2

// numeric
public fun Int?.isNullOrZero(): Boolean =
    this == null || this == 0

public fun Int?.positiveOrZero(): Int =
    if (this != null && this > 0) this else 0
