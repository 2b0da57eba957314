package de.ixviren.mobile.fsk

/**
 * The age rating pages of one country: [url] for the age verification (PIN) step, [ageRatingUrl] for
 * the page that explains the ratings.
 */
class MobileFskConfig(
    val url: String,
    val ageRatingUrl: String,
) : FskConfig {
    override fun url(): String = url

    override fun ageRatingUrl(): String = ageRatingUrl
}
