/*
 * Null-safe checks for whether a ProductTier list holds a given tier. A null list counts as empty,
 * so each check returns false instead of throwing.
 */
package app.model2

fun List<ProductTier>?.containsHd(): Boolean {
    return this?.contains(ProductTier.HD) ?: false
}

fun List<ProductTier>?.containsPremium(): Boolean {
    return this?.contains(ProductTier.PREMIUM) ?: false
}

fun List<ProductTier>?.containsPreview(): Boolean {
    return this?.contains(ProductTier.PREVIEW) ?: false
}

fun List<ProductTier>?.containsWithAds(): Boolean {
    return this?.contains(ProductTier.WITH_ADS) ?: false
}
