package adapter

import de.ixviren.graphql.schema.fragment.AgeRatingFragment

/**
 * The response models that the adapters of package adapter read into ContentDetails.* and write back;
 * each holds the fields its adapter reads, required ones non-null.
 */
class ContentDetails {
    data class AgeRating2(val typename: String, val ageRatingFragment: AgeRatingFragment)
    data class AgeRatingWrapper(val typename: String, val ageRatingFragment: AgeRatingFragment)
    data class LinkUrl(val url: String)
    data class NameHolder(val name: String)
    data class ThumbnailUrl(val url: String)
    data class TrailerImage(val url: String)
}
