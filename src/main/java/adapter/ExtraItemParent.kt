/*
 * Models the ExtraItemParent response. The outer class keeps __typename plus one nullable field
 * per parent type, and the nested classes are the records those fields point into. Several of
 * these records borrow leaf models from AdLayoutContent, ColorUrlModel and ContentDetails. Episode
 * and Movie are top-level classes of this package. Season reaches its data through a TitleDetails,
 * and Episode through a TitleSummary.
 */
package adapter

import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment

/**
 * The ExtraItemParent fragment (MediaItemAdapter2): __typename and the one branch of the parent's type that
 * matched; the nested models are what the adapters of package adapter read and write back, each holding
 * the fields its adapter reads, required ones non-null.
 */
data class ExtraItemParent(
    val __typename: String,
    val episode: Episode?,
    val season: Season?,
    val series: Series?,
    val movie: Movie?,
    val compilation: CompilationData.Compilation?,
    val sportsCompetition: SportsCompetition?,
    val sportsMatch: SportsMatch?,
) {
    data class ExtraColors(val accentColor: String, val vibrantColor: String)
    /**
     * Label, Name and Title2 allow a null name, unlike the name models of AdLayoutContent and
     * ContentDetails. Code reading genres must therefore handle both a null list item and a null
     * name.
     */
    data class Label(val name: String?)
    data class Logo(val url: String)
    data class Name(val name: String?)
    data class Poster(val url: String)
    /**
     * SportsCompetition has no age rating, genres, cast or tracking; it has only images and the
     * required __typename, id and title.
     */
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
    /**
     * These four classes have identical fields, yet they stay separate types, so each branch keeps
     * its own age rating model.
     */
    data class AgeRatingHolder(val __typename: String, val fragment: AgeRatingFragment)
    data class Image2(val __typename: String, val fragment: AgeRatingFragment)
    data class TypenameWithAgeRating(val __typename: String, val fragment: AgeRatingFragment)
    data class TypenameWithRating(val __typename: String, val fragment: AgeRatingFragment)
    /**
     * TrackingOnly and TypenameWithTracking name the property typename rather than __typename.
     */
    data class TrackingOnly(val typename: String, val fragment: TrackingFragment)
    data class TypenameWithTracking(val typename: String, val fragment: TrackingFragment)
    /**
     * Season holds no fields of its own; everything is reached through series, which may be null.
     */
    data class Season(val series: TitleDetails?)
    /**
     * genres is a non-null list whose items may be null, while cast as a whole may be absent.
     */
    data class Series(
        val typename: String,
        val path: String?,
        val id: String,
        val image: ColorUrlModel.AccentColorData?,
        val ageRating: AgeRatingHolder?,
        val titleImage: Poster?,
        val stillImage: ContentDetails.ThumbnailUrl?,
        val title: String,
        val genres: List<Name?>,
        val cast: List<AdLayoutContent.NameHolder?>?,
    )
    /**
     * Unlike SportsCompetition, SportsMatch carries an age rating and tracking.
     */
    data class SportsMatch(
        val __typename: String,
        val path: String?,
        val id: String,
        val ageRating: ContentDetails.AgeRatingWrapper?,
        val image: ExtraColors?,
        val titleImage: ColorUrlModel.UrlNestedData?,
        val stillImage: AdLayoutContent.UrlColorCarrier?,
        val title: String,
        val tracking: TypenameWithTracking?,
    )
    /**
     * Episode.series uses TitleSummary, which has cast but no genres field.
     */
    data class TitleSummary(
        val id: String,
        val image: VibrantColor?,
        val ageRating: ContentDetails.AgeRating2?,
        val titleImage: AdLayoutContent.TitleCover?,
        val stillImage: Thumbnail?,
        val title: String,
        val cast: List<AdLayoutContent.NameCarrier?>?,
    )
    /**
     * Season.series uses TitleDetails, which has both a required genres list and a nullable cast.
     */
    data class TitleDetails(
        val id: String,
        val image: ColorUrlModel.VibrantColorData?,
        val ageRating: Image2?,
        val titleImage: Logo?,
        val stillImage: ContentDetails.TrailerImage?,
        val title: String,
        val genres: List<Label?>,
        val cast: List<ContentDetails.NameHolder?>?,
    )
}
