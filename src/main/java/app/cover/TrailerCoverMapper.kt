/*
 * Builds the cover model for a trailer, filling gaps from its parent content item where the
 * trailer lacks data. Texts come from the trailer, brands prefer the parent's, and the accent
 * colors fall back to the parent's images. Genres, parent id and parent content type come only
 * from the parent. toCover relies on the two helpers resolveParentType and findImageUrl.
 */
package app.cover

import app.model2.ContentItem
import app.model2.Series
import app.model2.SportsCompetition
import app.model2.SportsMatch
import app.model2.Trailer
import app.model2.containsHd
import app.model2.containsPremium
import app.model2.containsPreview
import app.model2.containsWithAds
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.label
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.TrailerCover
import java.util.concurrent.TimeUnit

object TrailerCoverMapper {

    /**
     * Returns null when there is no parent, or when the parent is none of SportsMatch,
     * SportsCompetition or Series; the checks run in that order.
     */
    private fun resolveParentType(input: ContentItem): ContentType? {
        // Check if the trailer has a parent
        val parent = input.parent ?: return null
        
        // Map the kind of parent to its content type
        return if (parent is SportsMatch) {
            ContentType.SPORTS_MATCH
        } else if (parent is SportsCompetition) {
            ContentType.SPORTS_COMPETITION
        } else if (parent is Series) {
            ContentType.SERIES
        } else {
            null
        }
    }

    /**
     * Returns the accent hex color of the given type from the trailer's images, or from the
     * parent's images when the trailer's lookup gives null; the result is null when neither has
     * one.
     */
    private fun findImageUrl(trailer: Trailer, colorType: Image.AccentColor.ColorType): String? {
        // First, try to find image in trailer's own images
        val imageUrl = trailer.images?.findAccentHexColor(colorType = colorType)
        if (imageUrl != null) return imageUrl
        
        // If not found, try parent item's images
        return trailer.parent?.images?.findAccentHexColor(colorType = colorType)
    }

    fun toCover(
        input: Trailer
    ): TrailerCover {

        // Entries go in as TITLE, DESCRIPTION, TAGLINE, and any null source adds nothing.
        val texts = mutableListOf<CoverText>()

        input.titles?.findTitleText(Title2.TitleType.MAIN)?.let { titleText ->
            val text = CoverText(
                text = titleText,
                type = CoverTextType.TITLE
            )
            texts.add(text)
        }

        // The MAIN entry of descriptions wins; the plain description field is used only when that
        // lookup yields null.
        val descriptionText = input.descriptions?.findTitleText(Title2.TitleType.MAIN)
            ?: input.description

        descriptionText?.let { text ->
            val coverText = CoverText(
                text = text,
                type = CoverTextType.DESCRIPTION
            )
            texts.add(coverText)
        }

        input.titles?.findTitleText(Title2.TitleType.TAGLINE_MESSAGE)?.let { taglineText ->
            val text = CoverText(
                text = taglineText,
                type = CoverTextType.TAGLINE
            )
            texts.add(text)
        }

        // Brands use the parent's list whenever it is non-null, even if it is empty, and otherwise
        // the trailer's own. Images come only from the trailer, with no parent fallback. Duration
        // is converted from seconds to milliseconds, so 90 becomes 90000, and a missing video or
        // duration gives 0.
        return TrailerCover(
            id = input.id,
            texts = texts,
            genres = input.parent?.genres?.map { it.label() },
            brands = CoverBrandMapper.toCoverBrands(input.parent?.brands ?: input.brands),
            isPremium = input.markings.containsPremium(),
            isPreview = input.markings.containsPreview(),
            isWithAds = input.markings.containsWithAds(),
            images = CoverImageMapper.toCoverImages(input.images),
            tracking = input.tracking,
            vibrantColor = findImageUrl(input, colorType = Image.AccentColor.ColorType.VIBRANT),
            darkVibrantColor = findImageUrl(input, colorType = Image.AccentColor.ColorType.DARK_VIBRANT),
            duration = TimeUnit.SECONDS.toMillis(input.video?.duration?.toLong() ?: 0),
            playableId = input.video?.id ?: "",
            isHD = input.markings.containsHd(),
            parentAssetId = input.parent?.id,
            availabilityEndsAt = null,
            licenseTypes = null,
            contentType = ContentType.TRAILER,
            ageRating = input.ageRating,
            parentContentType = resolveParentType(input)
        )
    }
}
