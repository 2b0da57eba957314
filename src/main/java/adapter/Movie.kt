package adapter

/**
 * The Movie branch of the ExtraItemParent fragment (ContentDetailAdapter); __typename, id and title are required.
 */
data class Movie(
    val typename: String,
    val path: String?,
    val id: String,
    val image: ColorUrlModel.AccentVibrantNestedData?,
    val ageRating: ExtraItemParent.TypenameWithAgeRating?,
    val titleImage: ExtraItemParent.Trailer?,
    val stillImage: ContentDetails.LinkUrl?,
    val title: String,
    val tracking: AdLayoutContent.Tracking?,
    val cast: List<AdLayoutContent.NameBox?>?,
)
