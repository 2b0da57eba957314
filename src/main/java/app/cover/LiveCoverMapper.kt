/*
 * Builds a LiveCover from a LiveBroadcast. Texts are collected in a fixed order, and any missing
 * one is skipped. The accent colour and the playable stream come only from the first brand, while
 * the dark vibrant colour comes from the broadcast's own images. Content type is always LIVE, and
 * fields with no live source, such as genres, duration and resume position, are left null.
 */
package app.cover

import app.brand.findStreamByQuality
import app.brand.resolveQuality
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2 as Title
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.getMainTitle
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.LiveCover
import app.model2.LiveBroadcast
import app.model2.Tier
import app.model2.containsPlus

object LiveCoverMapper {

    fun toCover(input: LiveBroadcast): LiveCover {
        val covers = mutableListOf<CoverText>()

        // The order of these adds fixes the order of texts in the cover: main title, then tagline,
        // then the SHORT title used as subtitle.
        input.getMainTitle()?.let { covers.add(CoverText(it, CoverTextType.TITLE)) }
        input.titles?.findTitleText(Title.TitleType.TAGLINE_MESSAGE)?.let { covers.add(CoverText(it, CoverTextType.TAGLINE)) }
        input.titles?.findTitleText(Title.TitleType.SHORT)?.let { covers.add(CoverText(it, CoverTextType.SUBTITLE)) }

        val id = input.id
        val coverImages = CoverImageMapper.toCoverImages(input.images)
        val coverBrandList = CoverBrandMapper.toCoverBrands(input.brands)
        // Only the first brand counts, so with several brands the rest never affect the colour or
        // stream.
        val coverBrandAccentColor = input.brands?.firstOrNull()?.vibrantColor
        // The first brand's resolved quality picks a stream from that same brand's streams. No
        // brands, no quality or no matching stream each end in an empty string rather than null.
        val coverStreamId = input.brands?.firstOrNull()?.resolveQuality()?.let { quality -> input.brands?.firstOrNull()?.streams?.findStreamByQuality(quality) }?.id ?: ""
        val contentType = ContentType.LIVE
        // A broadcast with no markings counts as not premium.
        val isPremium = input.markings?.contains(Tier.PREMIUM) ?: false
        // False when the broadcast has no markings.
        val newAgeContent = input.markings?.containsPlus() ?: false
        val startTime = input.startTime
        val endTime = input.endTime

        // This holds the DARK_VIBRANT result of findAccentHexColor on the broadcast images and
        // fills darkVibrantColor. vibrantColor comes from the brand instead.
        val coverImageUrlDark =
            input.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.DARK_VIBRANT)

        return LiveCover(
            id = id,
            texts = covers,
            darkVibrantColor = coverImageUrlDark,
            vibrantColor = coverBrandAccentColor,
            images = coverImages,
            brands = coverBrandList,
            genres = null,
            contentType = contentType,
            licenseTypes = null,
            playableId = coverStreamId,
            availabilityEndsAt = null,
            duration = null,
            parentAssetId = null,
            resumePosition = null,
            tracking = null,
            isPremium = isPremium,
            isPlus = newAgeContent,
            startTime = startTime,
            endTime = endTime)
    }
}
