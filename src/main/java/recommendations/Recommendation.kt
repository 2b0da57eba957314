package recommendations

/**
 * One recommended video as the recommendations list shows it; Teaser.fromRecommendation turns it
 * into the card model.
 */
data class Recommendation(
    val index: Int,
    val title: String?,
    val subtitle: String?,
    val duration: Double?,
    val ageRestriction: Int?,
    val thumbnailUrl: String?,
    val brand: String?,
    val parentalRatingCategories: String?,
)
