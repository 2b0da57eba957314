package app.screen2

import de.ixviren.interactivity.eve.model.Dimension

/**
 * Resolves to [DimensionMode.LikeDislike] if there are exactly 2 dimensions and each of them has an icon.
 * Otherwise the mode resolves to [DimensionMode.List].
 */
fun resolveMode(dimensions: List<Dimension>): DimensionMode {
    val numberOfDimensionWithIcon = dimensions.count { it.icon != null }
    // An empty list resolves to List: zero icons match size zero, but the size is not 2.
    return if (numberOfDimensionWithIcon == dimensions.size && dimensions.size == 2) {
        DimensionMode.LikeDislike
    } else {
        DimensionMode.List
    }
}
