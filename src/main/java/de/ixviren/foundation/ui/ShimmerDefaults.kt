package de.ixviren.foundation.ui

/** The name the placeholders give [Shimmer]'s colours. */
object ShimmerDefaults {
    val Colors = Shimmer.Colors
}
