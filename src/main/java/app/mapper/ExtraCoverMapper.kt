/*
 * Builds a Trailer or a Highlight content item from an ExtraCoverFragment, choosing by the
 * fragment's ExtraType and throwing for any other type. Private helpers each convert one part:
 * brands, images with their accent colours, tracking, video markers and the parent item. Both
 * branches of map call these helpers with the same arguments. The parent is resolved through the
 * other cover mappers, and null is returned when it cannot be.
 */
package app.mapper

import app.graphql.ExtraType
import app.model2.ClipInfo
import app.model2.ClipType
import app.model2.ContentItem
import app.model2.Highlight
import app.model2.Marker
import app.model2.CreditsType
import app.model2.ProductTier
import app.model2.Trailer
import app.model2.Tracking
import app.nonfatal.ErrorReportRegistry
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date

object ExtraCoverMapper {
    /**
     * Brand id doubles as the channel id, and the brand gets exactly one MAIN title and one
     * BRAND_LOGO image.
     */
    private fun toBrand(brand: ExtraCoverFragment.Brand): Brand {
        return Brand(
            id = brand.id,
            titles = listOf(Title(Title2.TitleType.MAIN, brand.title)),
            images = listOf(Image(Image.ImageType.BRAND_LOGO, brand.logo.url)),
            channelId = brand.id,
            logoOpacityPercentage = brand.logoOpacity
        )
    }

    private fun toType(fragment: ExtraCoverFragment): ClipType {
        // A missing type passes null to ClipType.fromName, which then decides the fallback.
        return ClipType.fromName(fragment.type?.rawValue)
    }

    private fun toImages(fragment: ExtraCoverFragment): List<Image> {
        // Null entries are not filtered, so each yields an Image with null type, url and colours.
        // Every image gets two HEX accents: light as VIBRANT, dark as DARK_VIBRANT.
        return fragment.images.map { image ->
            Image(
                type = Image.ImageType.fromRawValue(image?.type?.rawValue),
                url = image?.url,
                accentsColors = listOf(
                    Image.AccentColor(listOf(Image.ColorValue(image?.lightAccentColor, Image.ColorValue.ValueType.HEX)), Image.AccentColor.ColorType.VIBRANT),
                    Image.AccentColor(listOf(Image.ColorValue(image?.darkAccentColor, Image.ColorValue.ValueType.HEX)), Image.AccentColor.ColorType.DARK_VIBRANT),
                )
            )
        }
    }

    // Uses the first parent fragment that is present; a missing one is reported as non-fatal.
    private fun toParent(fragment: ExtraCoverFragment): ClipInfo? {
        // Without a parent object this returns null and reports nothing.
        val parent = fragment.parent ?: return null
        // Every present fragment is mapped before firstOrNull picks one, so list order sets
        // priority. For example, with both an episode and a season fragment, both mappers run but
        // the episode result is returned.
        return listOfNotNull(
            parent.episodeCoverFragment?.let { EpisodeCoverMapper.map(it) },
            parent.movieCoverFragment?.let { MovieCoverMapper.map(it) },
            parent.seriesCoverFragment?.let { SeriesCoverMapper.map(it) },
            parent.compilationCoverFragment?.let {
                CompilationCoverMapper2.map(it)
            },
            parent.sportsMatchCoverFragment?.let { SportsMatchCoverMapper.map(it) },
            parent.sportsCompetitionFragment?.let { SportsCompetitionMapper.map(it) },
            parent.sportsStageCoverFragment?.let { SportsStageMapper.map(it) },
            parent.seasonCoverFragment?.let { SeasonCoverMapper.map(it) }
        ).firstOrNull() ?: run {
            // Reached only when a parent object exists but none of its eight fragments produced a
            // value.
            ErrorReportRegistry.reportNonFatal(
                Error("Parent of extra can't be null. id = ${fragment.id}, title = ${fragment.title})")
            )
            // Returning null still lets the extra itself map, just without a parent.
            null
        }
    }

    private fun toTitle(fragment: ExtraCoverFragment): Title {
        return Title(Title2.TitleType.MAIN, fragment.title)
    }

    /**
     * All four values are copied from the nested trackingFragment.
     */
    private fun toTracking(tracking: ExtraCoverFragment.Tracking) : Tracking {
        return Tracking(
            agofCode = tracking.trackingFragment.agofCode,
            brand = tracking.trackingFragment.brand,
            externalAssetId = tracking.trackingFragment.externalAssetId,
            url = tracking.trackingFragment.url
        )
    }

    /**
     * A null marker list stays null and null markers are dropped. A marker's type stays null when
     * absent; otherwise its raw value is converted through CreditsType.fromName.
     */
    private fun toVideo(video: ExtraCoverFragment.Video): Video {
        return Video(
            id = video.id,
            duration = video.duration,
            markers = video.markers?.filterNotNull()?.map {
                Marker(
                    source = it.source,
                    start = it.start,
                    end = it.end,
                    type = it.type?.let { markerType -> CreditsType.fromName(markerType.rawValue) }
                )
            }
        )
    }

    fun map(fragment: ExtraCoverFragment): ContentItem {
        return when (fragment.type) {
            ExtraType.TRAILER -> {
                // endsAt becomes a java.util.Date, which reads the long as milliseconds since the
                // epoch. Both title and titles come from toTitle, so they always hold the same
                // value.
                Trailer(
                    endsAt = fragment.endsAt?.let { Date(it.toLong()) },
                    id = fragment.id,
                    images = toImages(fragment),
                    parent = toParent(fragment),
                    title = toTitle(fragment),
                    titles = listOf(toTitle(fragment)),
                    tracking = fragment.tracking?.let { toTracking(it) },
                    type = toType(fragment),
                    video = fragment.video?.let { toVideo(it) },
                    ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment),
                    brands = fragment.brands.filterNotNull().map { toBrand(it) },
                    description = fragment.description,
                    markings = fragment.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) }
                )
            }
            // Takes the same arguments as the Trailer branch, so a change to one branch has to be
            // made in the other as well.
            ExtraType.HIGHLIGHTS -> {
                Highlight(
                    endsAt = fragment.endsAt?.let { Date(it.toLong()) },
                    id = fragment.id,
                    images = toImages(fragment),
                    parent = toParent(fragment),
                    title = toTitle(fragment),
                    titles = listOf(toTitle(fragment)),
                    tracking = fragment.tracking?.let { toTracking(it) },
                    type = toType(fragment),
                    video = fragment.video?.let { toVideo(it) },
                    ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment),
                    brands = fragment.brands.filterNotNull().map { toBrand(it) },
                    description = fragment.description,
                    markings = fragment.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) }
                )
            }
            else -> {
                // A null type also ends here, and error() throws IllegalStateException.
                error("Unsupported extra cover type for extra: ${fragment.type}")
            }
        }
    }
}
