package app.promo

/**
 * One promo teaser: the asset it belongs to, its teaser texts and image, the web page it opens,
 * and the overlay name used for tracking.
 */
public data class PromoAsset(
    val id: String,
    val backgroundImage: String,
    val headline: String,
    val text: String,
    val url: String,
    val title: String,
)
