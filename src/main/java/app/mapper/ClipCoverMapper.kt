/*
 * Converts a GraphQL clip-cover fragment into a ContentItem, which is a Trailer or a Highlight
 * depending on the clip type, and fails for any other type. Private extension helpers turn nested
 * parts of the fragment (brands, images, title, tracking and video markers) into the shared model
 * types. The linked parent is resolved by handing each parent's cover fragment to the mapper for
 * that kind of content. No state is kept, so each call maps one fragment on its own.
 */
package app.mapper

import app.graphql.ClipType2
import app.model2.ClipInfo
import app.model2.ClipType
import app.model2.ContentItem
import app.model2.CreditsType
import app.model2.Highlight
import app.model2.Marker
import app.model2.ProductTier
import app.model2.Tracking
import app.model2.Trailer
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date

object ClipCoverMapper {
    /**
     * Both branches fill the same fields, except tracking, which only Highlight receives. The
     * title string is used both as the single title and as a one-element titles list. endsAt is
     * converted with toLong and passed to Date, which counts milliseconds since the epoch, so 1000
     * becomes one second after 1970-01-01 UTC.
     */
    fun map(fragment: ClipCoverFragment): ContentItem {
        return when (fragment.clipType) {
            // Any clip type other than these two falls to error(), which throws
            // IllegalStateException with the type in its message.
            ClipType2.TRAILER ->
                Trailer(
                    id = fragment.id,
                    images = fragment.images.mapImages(),
                    parent = mapLinkedParents(fragment.linkedParents),
                    title = fragment.title.mapTitle(),
                    titles = listOf(fragment.title.mapTitle()),
                    type = fragment.clipType.mapClipType(),
                    video = fragment.video?.mapVideo(),
                    ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment),
                    brands = fragment.brands.filterNotNull().map { it.mapBrand() },
                    markings = fragment.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
                    description = fragment.description,
                    endsAt = fragment.endsAt?.let { Date(it.toLong()) }
                )
            // A null tracking fragment stays null here instead of producing an empty Tracking.
            ClipType2.HIGHLIGHTS ->
                Highlight(
                    id = fragment.id,
                    images = fragment.images.mapImages(),
                    parent = mapLinkedParents(fragment.linkedParents),
                    title = fragment.title.mapTitle(),
                    titles = listOf(fragment.title.mapTitle()),
                    tracking = fragment.tracking?.mapTracking(),
                    type = fragment.clipType.mapClipType(),
                    video = fragment.video?.mapVideo(),
                    ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment),
                    brands = fragment.brands.filterNotNull().map { it.mapBrand() },
                    markings = fragment.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
                    description = fragment.description,
                    endsAt = fragment.endsAt?.let { Date(it.toLong()) }
                )
            else -> error("Unsupported extra cover type for Clip: ${fragment.clipType}")
        }
    }

    /**
     * The brand id is used again as channelId, the logo becomes one BRAND_LOGO image with no
     * accent colors, and the opacity is passed through unchanged.
     */
    private fun ClipCoverFragment.Brand.mapBrand(): Brand {
        return Brand(
                id = id,
                titles = listOf(Title2(Title2.TitleType.MAIN, title)),
                images = listOf(Image(Image.ImageType.BRAND_LOGO, logo.url)),
                channelId = id,
                logoOpacityPercentage = logoOpacity)
    }

    /**
     * A null clip type passes a null raw value to ClipType.fromName, so that function decides the
     * result for null.
     */
    private fun ClipType2?.mapClipType() = ClipType.fromName(this?.rawValue)

    /**
     * Null entries are not filtered out. Each one still yields an Image built from null values, so
     * the output list always has the same length as the input. Every image gets two accents: the
     * light color as VIBRANT and then the dark color as DARK_VIBRANT.
     */
    private fun List<ClipCoverFragment.Image?>.mapImages() = map {
        Image(
                type = Image.ImageType.fromRawValue(it?.type?.rawValue),
                url = it?.url,
                accentsColors = listOf(
                        Image.AccentColor(
                                listOf(Image.ColorValue(
                                        it?.lightAccentColor,
                                        Image.ColorValue.ValueType.HEX
                                )),
                                Image.AccentColor.ColorType.VIBRANT),
                        Image.AccentColor(
                                listOf(Image.ColorValue(
                                        it?.darkAccentColor,
                                        Image.ColorValue.ValueType.HEX
                                )),
                                Image.AccentColor.ColorType.DARK_VIBRANT)
                )
        )
    }

    /**
     * Each non-null parent is checked against eight possible cover fragments. Every fragment
     * present is mapped, the results are joined in this fixed order, and only the first is kept. A
     * parent with both an episode and a season fragment therefore yields the episode mapping. A
     * null or empty list, or parents with none of these fragments, give null.
     */
    private fun mapLinkedParents(parent: List<ClipCoverFragment.LinkedParent?>?): ClipInfo? = parent?.filterNotNull()?.flatMap {
        listOfNotNull<ClipInfo>(
                it.episodeCoverFragment?.let { cover -> EpisodeCoverMapper.map(cover) },
                it.movieCoverFragment?.let { cover -> MovieCoverMapper.map(cover) },
                it.seriesCoverFragment?.let { cover -> SeriesCoverMapper.map(cover) },
                it.compilationCoverFragment?.let { cover -> CompilationCoverMapper2.map(cover) },
                it.sportsMatchCoverFragment?.let { cover -> SportsMatchCoverMapper.map(cover) },
                it.sportsCompetitionFragment?.let { cover -> SportsCompetitionMapper.map(cover) },
                it.sportsStageCoverFragment?.let { cover -> SportsStageMapper.map(cover) },
                it.seasonCoverFragment?.let { cover -> SeasonCoverMapper.map(cover) }
        )
    }?.firstOrNull()

    /**
     * Wraps the raw string as a MAIN title. A fresh Title2 is built on each call, once for title
     * and once for titles.
     */
    private fun String.mapTitle() = Title2(
            type = Title2.TitleType.MAIN,
            text = this)

    /**
     * Copies the four tracking fields from the nested tracking fragment without change.
     */
    private fun ClipCoverFragment.Tracking.mapTracking() = Tracking(
            brand = trackingFragment.brand,
            externalAssetId = trackingFragment.externalAssetId,
            url = trackingFragment.url,
            agofCode = trackingFragment.agofCode)

    /**
     * Licenses are always set to null here. Null marker entries are dropped, and a null markers
     * list stays null instead of becoming empty.
     */
    private fun ClipCoverFragment.Video.mapVideo() =
            Video(
                    id = id,
                    duration = duration,
                    licenses = null,
                    markers = markers?.filterNotNull()?.map {
                        // The marker type is looked up by raw value through CreditsType.fromName
                        // and stays null when the fragment's type is null. Source, start and end
                        // are copied as they are.
                        Marker(
                                source = it.source,
                                type = it.type?.let { type -> CreditsType.fromName(type.rawValue) },
                                start = it.start,
                                end = it.end)
                    })
}
