package adapter

/**
 * The SportsMatch branch of the ClipItemParent fragment (ContentItemAdapter); __typename, id and title are required.
 */
data class ContentItem(
    val typename: String,
    val path: String?,
    val id: String,
    val ageRating: Branding.AgeRatingRef?,
    val image: ColorTrackingModel.AccentVibrantOrderData?,
    val titleImage: Branding.Banner?,
    val stillImage: MediaItemEpisode.Colors?,
    val title: String,
    val tracking: ColorTrackingModel.TypenameTrackingOrderData?,
)
