package app.promo

/**
 * The promo teasers of the detail page, as the remote settings list them.
 */
public data class PromoConfig(
    val assets: List<PromoAsset>,
)
