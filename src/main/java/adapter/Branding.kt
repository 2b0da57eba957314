/*
 * Holds small response models: single-field wrappers for colours, image URLs and names, pairs of a
 * typename and an AgeRatingFragment, and the larger Short, Details and TitleItem records. The
 * larger records nest these together with models from AdEventController, ColorTrackingModel and
 * MediaItemEpisode. Classes with the same fields are still distinct types, so a value of one
 * cannot be passed where another is expected.
 */
package adapter

import de.ixviren.graphql.schema.fragment.AgeRatingFragment

/**
 * The response models that the adapters of package adapter read into Branding.* and write back;
 * each holds the fields its adapter reads, required ones non-null.
 */
class Branding {
    data class AccentColor(val accentColor: String)
    data class Banner(val url: String)
    data class Colors(val accentColor: String, val vibrantColor: String)
    data class Hero(val url: String)
    data class ImageUrl(val url: String)
    data class Name(val name: String)
    data class PosterUrl(val url: String)
    data class ProfileImage(val url: String)
    data class Title2(val name: String)
    data class UrlOnly(val url: String)
    data class UrlWrapper(val url: String)
    data class VibrantColor(val vibrantColor: String)
    /**
     * AgeRatingRef and Fragment name the property __typename, while Typed and TypedRating name it
     * typename, so code reading them must use the property name of the class at hand.
     */
    data class AgeRatingRef(val __typename: String, val fragment: AgeRatingFragment)
    data class Fragment(val __typename: String, val fragment: AgeRatingFragment)
    data class Typed(val typename: String, val fragment: AgeRatingFragment)
    data class TypedRating(val typename: String, val fragment: AgeRatingFragment)
    /**
     * Inside Branding, Short refers to the nested class declared below, not kotlin.Short, because
     * the nested name shadows the built-in type.
     */
    data class SeriesTracking(val series: Short?, val tracking: ColorTrackingModel.TypenameTrackingCopyData?)
    data class Series(val series: Details?)
    /**
     * The series summary that SeriesTracking.series points to; only id and title are required, and
     * both the cast list and its items may be null.
     */
    data class Short(
        val id: String,
        val image: ColorTrackingModel.VibrantOnlyData?,
        val ageRating: Fragment?,
        val titleImage: Hero?,
        val stillImage: MediaItemEpisode.UrlOnly?,
        val title: String,
        val cast: List<MediaItemEpisode.GenreList?>?,
    )
    /**
     * Unlike Short, Details has a required genres list whose items may be null, and it takes its
     * image and age rating models from other classes; cast stays nullable.
     */
    data class Details(
        val id: String,
        val image: VibrantColor?,
        val ageRating: TypenameFragment?,
        val titleImage: AdEventController.UrlWrapper?,
        val stillImage: UrlWrapper?,
        val title: String,
        val genres: List<AdEventController.NameCarrierPlain?>,
        val cast: List<Name?>?,
    )
    /**
     * Besides the detail fields, TitleItem adds typename, an optional path and tracking; typename,
     * id and title are its only required strings.
     */
    data class TitleItem(
        val typename: String,
        val path: String?,
        val id: String,
        val image: Colors?,
        val ageRating: Typed?,
        val titleImage: AdEventController.UrlCarrier?,
        val stillImage: ImageUrl?,
        val title: String,
        val tracking: ColorTrackingModel.TypenameTrackingData?,
        val cast: List<MediaItemEpisode.TitleName?>?,
    )
}
