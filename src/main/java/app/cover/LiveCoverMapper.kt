package app.cover

import app.brand.findStreamByQuality
import app.brand.resolveQuality
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.genreNameList
import de.renmezo.pluggable.core.apollo.getMainTitle
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.LiveCover
import app.model2.LiveBroadcast
import interactivity.containsPlus
import interactivity.containsPremium
import interactivity.containsPreview
import interactivity.containsWithAds

/**
 * Builds a LiveCover from a LiveBroadcast. Brand-derived fields use only the first brand.
 */
object LiveCoverMapper {

    fun toCover(input: LiveBroadcast): LiveCover {
        val covers = mutableListOf<CoverText>()

        input.getMainTitle()?.let { covers.add(CoverText(it, CoverTextType.TITLE)) }
        input.descriptions?.findTitleText(Title.TitleType.MAIN)?.let { covers.add(CoverText(it, CoverTextType.DESCRIPTION)) }
        input.titles?.findTitleText(Title.TitleType.TAGLINE_MESSAGE)?.let { covers.add(CoverText(it, CoverTextType.TAGLINE)) }
        // The MAIN premium tag text is shown as the INFO_TAG cover text.
        input.premiumTags?.findTitleText(Title.TitleType.MAIN)?.let { covers.add(CoverText(it, CoverTextType.INFO_TAG)) }
        input.titles?.findTitleText(Title.TitleType.SHORT)?.let { covers.add(CoverText(it, CoverTextType.SUBTITLE)) }

        val id = input.id
        val coverImages = input.images.toCoverImages()
        val coverBrandList = input.brands.toCoverBrands()
        val coverBrandAccentColor = input.brands?.firstOrNull()?.vibrantColor
        // Resolves the first brand's quality and picks its stream of that quality. Empty string
        // when there is no brand, no quality, or no matching stream.
        val coverStreamId = input.brands?.firstOrNull()?.resolveQuality()?.let { quality -> input.brands?.firstOrNull()?.streams?.findStreamByQuality(quality) }?.id ?: ""
        val contentType = ContentType.LIVE
        val genre = input.genres.genreNameList()
        val analytics = input.tracking
        val isPremium = input.markings.containsPremium()
        val isWithAds = input.markings.containsWithAds()
        val isPreview = input.markings.containsPreview()
        // False when the broadcast has no stream markings.
        val newAgeContent = input.streamMarkings?.containsPlus() ?: false
        val startTime = input.startTime
        val endTime = input.endTime

        val coverImageUrlDark =
            input.images?.findAccentHexColor(imageType = Image.ImageType.ColorType.DARK_VIBRANT)

        // Fields not derived from the broadcast are passed as null.
        return LiveCover(
            id = id,
            coverTexts = covers,
            coverImageUrlDark = coverImageUrlDark,
            coverBrandAccentColor = coverBrandAccentColor,
            coverImages = coverImages,
            coverBrands = coverBrandList,
            genre = genre,
            contentType = contentType,
            usableCoverTexts = null,
            coverStreamId = coverStreamId,
            positionResourceId = null,
            channelNameResId = null,
            progress = null,
            postTitle = null,
            tracking = analytics,
            isPremium = isPremium,
            isWithAds = isWithAds,
            isPreview = isPreview,
            newAgeContent = newAgeContent,
            startTime = startTime,
            endTime = endTime)
    }
}
