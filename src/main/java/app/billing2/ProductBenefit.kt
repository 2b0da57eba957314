package app.billing2

/**
 * A benefit of a product, with a title and an optional description.
 */
data class ProductBenefit(
    val title: FormattedTexts,
    val description: FormattedTexts?
)
