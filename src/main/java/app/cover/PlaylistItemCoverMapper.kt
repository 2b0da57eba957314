/*
 * Builds a PlaylistItemCover from a PlaylistItem. Texts, colours, images, marking flags, genres
 * and brands are read from the item, and the video duration is converted from seconds to
 * milliseconds. The item's extra type is also narrowed to a ContentType. PlaylistCoverMapper calls
 * it for a playlist's current item through the extension, which is the only public entry point
 * here.
 */
package app.cover

import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.genreNameList
import de.renmezo.pluggable.core.apollo.mainTitle
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.PlaylistItemCover
import app.model2.ExtraType
import app.model2.PlaylistItem
import app.model2.containsHd
import app.model2.containsPremium
import app.model2.containsPreview
import app.model2.containsWithAds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object PlaylistItemCoverMapper {

    /**
     * Only three extra types get a specific ContentType, and every other ExtraType value falls to
     * UNKNOWN.
     */
    private fun ExtraType.toContentType(): ContentType {
        return when (this) {
            ExtraType.EXTRA_TYPE_CLIP -> ContentType.CLIP
            ExtraType.EXTRA_TYPE_HIGHLIGHTS -> ContentType.HIGHLIGHTS_EXTRA
            // A trailer extra is shown as TEASER.
            ExtraType.EXTRA_TYPE_TRAILER -> ContentType.TEASER
            else -> ContentType.UNKNOWN
        }
    }

    /**
     * Texts are collected in the order title, description, tagline, info tag, subtitle, and a
     * missing one is left out. No watch-next label is added here. The duration is null when there
     * is no video or no duration. For example, a video duration of 90 seconds becomes 90000 ms.
     */
    fun PlaylistItem.toPlaylistItemCover(): PlaylistItemCover {
        // 1. Texte mappen
        val textList = mutableListOf<CoverText>()

        this.mainTitle?.let { name ->
            textList.add(CoverText(name, CoverTextType.TITLE))
        }

        // The description is looked up in the descriptions list, not in titles.
        this.descriptions?.findTitleText(Title2.TitleType.MAIN)?.let { desc ->
            textList.add(CoverText(desc, CoverTextType.DESCRIPTION))
        }

        this.titles?.findTitleText(Title2.TitleType.TAGLINE_MESSAGE)?.let { txt ->
            textList.add(CoverText(txt, CoverTextType.TAGLINE))
        }

        // The MAIN entry of premiumTags is shown as an INFO_TAG text.
        this.premiumTags?.findTitleText(Title2.TitleType.MAIN)?.let { txt ->
            textList.add(CoverText(txt, CoverTextType.INFO_TAG))
        }

        // The SHORT title becomes the subtitle and is added last.
        this.titles?.findTitleText(Title2.TitleType.SHORT)?.let { txt ->
            textList.add(CoverText(txt, CoverTextType.SUBTITLE))
        }

        // playableId is an empty string when there is no video. resumePosition is always null. The
        // raw playlistItemType is also passed on as playlistItemType, so it is kept even when contentType
        // is UNKNOWN.
        return PlaylistItemCover(
            // Identität
            id = this.id,
            playableId = this.video?.id ?: "",

            // Texte & Bilder
            texts = textList,
            vibrantColor = this.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.VIBRANT),
            darkVibrantColor = this.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.DARK_VIBRANT),
            images = CoverImageMapper.toCoverImages(this.images),

            // Metadaten aus dem Modell
            // Videodauer kommt in Sekunden und wird in Millisekunden umgerechnet
            duration = this.video?.duration?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds,
            resumePosition = null,
            availabilityEndsAt = this.availabilityEnds,

            // Marking Flags
            isHD = this.markings.containsHd(),
            isWithAds = this.markings.containsWithAds(),
            isPreview = this.markings.containsPreview(),
            isPremium = this.markings.containsPremium(),

            // Weitere Objekte für PlaylistItem
            genres = this.genres.genreNameList(),
            contentType = this.playlistItemType.toContentType(),
            tracking = this.tracking,
            ageRating = this.ageRating,
            brands = CoverBrandMapper.toCoverBrands(this.brands),
            licenseTypes = null,
            parentAssetId = this.parentAssetId,
            playlistItemType = this.playlistItemType
        )
    }

}
