package adapter

import de.ixviren.graphql.schema.fragment.TrackingFragment

/**
 * The response models that the adapters of package adapter read into AdLayoutContent.* and write back;
 * each holds the fields its adapter reads, required ones non-null.
 */
class AdLayoutContent {
    data class ImageColors(val accentColor: String, val vibrantColor: String)
    data class NameBox(val name: String)
    data class NameCarrier(val name: String)
    data class NameHolder(val name: String)
    data class TitleColors(val accentColor: String, val vibrantColor: String)
    data class TitleCover(val url: String)
    data class UrlColorCarrier(val url: String, val vibrantColor: String, val accentColor: String)
    data class UrlColors(val url: String, val vibrantColor: String, val accentColor: String)
    data class Tracking(val typename: String, val fragment2: TrackingFragment)
    data class UrlOnly(val url: String)
}
