/*
 * Converts content metadata into JS content data. The content type goes through a one-to-one enum
 * translation, and the presentational context string is matched against three fixed names. The
 * remaining fields are copied positionally in the order of the JsContentData constructor.
 */
package mapper

import ads4.AdContentMetadata
import ads4.AdContentMetadata.ContentType2 as ContentType
import beldato.JsContentType as ContentType2
import beldato.JsContentData
import beldato.JsPresentationalContext

class ContentMapper(
    private val contentTypeMapper: ContentTypeMapper = ContentTypeMapper(),
    private val presentationalContextMapper: PresentationalContextMapper = PresentationalContextMapper(),
) {
    class ContentTypeMapper() {
        fun map(input: ContentType): ContentType2 {
            // Each source constant maps to the target constant of the same name. With no else
            // branch, any new source constant must get a branch here before the code compiles.
            return when (input) {
                ContentType.Clip -> ContentType2.Clip
                ContentType.Compilation -> ContentType2.Compilation
                ContentType.Extra -> ContentType2.Extra
                ContentType.Interactive -> ContentType2.Interactive
                ContentType.Live -> ContentType2.Live
                ContentType.LiveOnDemand -> ContentType2.LiveOnDemand
                ContentType.Movie -> ContentType2.Movie
                ContentType.Series -> ContentType2.Series
                ContentType.ShortForm -> ContentType2.ShortForm
                ContentType.SportsMatch -> ContentType2.SportsMatch
                ContentType.Trailer -> ContentType2.Trailer
                ContentType.Unknown -> ContentType2.Unknown
            }
        }
    }

    class PresentationalContextMapper() {
        fun map(input: String?): JsPresentationalContext? {
            // Matching is exact and case-sensitive. For example, "Curated-List" or "curated list"
            // map to null, just like an unknown name.
            return when (input) {
                "curated-list" -> JsPresentationalContext.CuratedList
                "discovery-page" -> JsPresentationalContext.DiscoveryPage
                "default" -> JsPresentationalContext.Default
                else -> null
            }
        }
    }

    /**
     * The presentational context uses ?.let, so a null string skips the mapper. An unrecognised
     * string also ends up as null in the output.
     */
    fun map(input: AdContentMetadata) = JsContentData(
        input.actors,
        input.ageRating,
        input.assetTitle,
        input.brand,
        input.categories,
        input.contentTags,
        contentTypeMapper.map(input.contentType),
        input.duration,
        input.episodeNumber,
        input.genres,
        input.id,
        input.isLivestream,
        input.keywords,
        input.language,
        input.parentAssetTitle,
        input.presentationalContext?.let { presentationalContextMapper.map(it) },
        input.productionQuality,
        input.seasonNumber,
        input.tvShowId,
    )
}
