/*
 * Builds the cover model for a teaser. It collects the teaser's texts, delegates brands and images
 * to CoverBrandMapper and CoverImageMapper, and picks the vibrant and dark vibrant accent colors
 * from its images. Its path, times, label, type and sports flag are copied into TeaserCover, with
 * the content type fixed to TEASER.
 */
package app.cover

import app.model2.containsHd
import app.model2.containsPremium
import app.model2.containsPreview
import app.model2.containsWithAds
import app.teaser2.Teaser
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.apollo.Image

object TeaserCoverMapper {

    /**
     * With a null or empty brand list, the four flags receive null markings and the channel id is
     * null.
     */
    fun toTeaserCover(
        input: Teaser
    ): TeaserCover {

        // Filled in the order TITLE, DESCRIPTION, TAGLINE; a missing source adds nothing.
        val texts = mutableListOf<CoverText>()

        // The title and the tagline both come from the same titles collection, looked up by type
        // MAIN and TAGLINE_MESSAGE.
        input.titles?.findTitleText(Title2.TitleType.MAIN)?.let { titleText ->
            val text = CoverText(
                text = titleText,
                type = CoverTextType.TITLE
            )
            texts.add(text)
        }
        // The description is the teaser's single description field, used as it is with no type
        // lookup, unlike the title and tagline.
        input.description?.let { descriptionText ->
            val text = CoverText(
                text = descriptionText,
                type = CoverTextType.DESCRIPTION
            )
            texts.add(text)
        }
        input.titles?.findTitleText(Title2.TitleType.TAGLINE_MESSAGE)?.let { taglineText ->
            val text = CoverText(
                text = taglineText,
                type = CoverTextType.TAGLINE
            )
            texts.add(text)
        }

        // The HD, premium, preview and ad flags and the channel id all read the first brand only,
        // not the teaser's own markings. Genres, license types and tracking are always null. Keywords
        // are passed unchanged, so an empty list stays empty.
        return TeaserCover(
            id = input.id,
            texts = texts,
            brands = CoverBrandMapper.toCoverBrands(input.brands),
            genres = null,
            isHD = input.brands?.firstOrNull()?.markings.containsHd(),
            isPremium = input.brands?.firstOrNull()?.markings.containsPremium(),
            isPreview = input.brands?.firstOrNull()?.markings.containsPreview(),
            isWithAds = input.brands?.firstOrNull()?.markings.containsWithAds(),
            images = CoverImageMapper.toCoverImages(input.images),
            vibrantColor = input.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.VIBRANT),
            darkVibrantColor = input.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.DARK_VIBRANT),
            channelId = input.brands?.firstOrNull()?.channelId,
            contentType = ContentType.TEASER,
            licenseTypes = null,
            tracking = null,
            keywords = input.keywords,
            path = input.path,
            startTime = input.startTime,
            endTime = input.endTime,
            isSports = input.isSports,
            label = input.label,
            type = input.type
        )
    }
}
