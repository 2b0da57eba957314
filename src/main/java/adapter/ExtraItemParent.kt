package adapter

/**
 * The response models that the adapters of package adapter read into ExtraItemParent.* and write back;
 * each holds the fields its adapter reads, required ones non-null.
 */
class ExtraItemParent {
    data class ExtraColors(val accentColor: String, val vibrantColor: String)
    data class Label(val name: String?)
    data class Logo(val url: String)
    data class Name(val name: String?)
    data class Poster(val url: String)
    data class SportsCompetition(
        val __typename: String,
        val path: String?,
        val id: String,
        val image: AdLayoutContent.TitleColors?,
        val titleImage: ColorUrlModel.UrlOrderData?,
        val stillImage: AdLayoutContent.UrlColors?,
        val title: String,
    )
    data class Thumbnail(val url: String)
    data class Title2(val name: String?)
    data class Trailer(val url: String)
    data class VibrantColor(val vibrantColor: String)
}
