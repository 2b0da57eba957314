package app.cover

import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findImageUrlByType
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.genreNameList
import de.renmezo.pluggable.core.apollo.mainTitle
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.PlaylistItemCover
import app.model2.ExtraType
import app.model2.PlaylistItem
import interactivity.containsHd
import interactivity.containsPremium
import interactivity.containsPreview
import interactivity.containsWithAds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Maps PlaylistItem to PlaylistItemCover. The content type is derived from the item's extra type.
 */
object PlaylistItemCoverMapper {

    /**
     * Only clip, highlights and trailer get their own ContentType. Every other value, including
     * any new ExtraType entry, becomes UNKNOWN.
     */
    private fun ExtraType.toContentType(): ContentType {
        return when (this) {
            ExtraType.EXTRA_TYPE_CLIP -> ContentType.CLIP
            ExtraType.EXTRA_TYPE_HIGHLIGHTS -> ContentType.HIGHLIGHTS_EXTRA
            ExtraType.EXTRA_TYPE_TRAILER -> ContentType.TEASER
            else -> ContentType.UNKNOWN
        }
    }

    /**
     * Text order is title, description, tagline, info tag, subtitle. Each is added only when
     * found, so the list can be empty. Unlike movies and series, there is no watch-next label.
     */
    fun PlaylistItem.toPlaylistItemCover(): PlaylistItemCover {
        // 1. Texte mappen
        val textList = mutableListOf<CoverText>()

        this.mainTitle()?.let { name ->
            textList.add(CoverText(name, CoverTextType.TITLE))
        }

        this.descriptions?.findTitleText(Title2.TitleType.MAIN)?.let { desc ->
            textList.add(CoverText(desc, CoverTextType.DESCRIPTION))
        }

        this.titles?.findTitleText(Title2.TitleType.TAGLINE_MESSAGE)?.let { txt ->
            textList.add(CoverText(txt, CoverTextType.TAGLINE))
        }

        this.premiumTags?.findTitleText(Title2.TitleType.MAIN)?.let { txt ->
            textList.add(CoverText(txt, CoverTextType.INFO_TAG))
        }

        this.titles?.findTitleText(Title2.TitleType.SHORT)?.let { txt ->
            textList.add(CoverText(txt, CoverTextType.SUBTITLE))
        }

        // contentId is an empty string when there is no video. videoProgress is always null. The
        // raw playlistItemType is also passed on as extraType, so it is kept even when contentType
        // is UNKNOWN.
        return PlaylistItemCover(
            // Identität
            id = this.id,
            contentId = this.video?.id ?: "",

            // Texte & Bilder
            texts = textList,
            backgroundUrl = this.images?.findImageUrlByType(type = Image.Palette.ImageType.VIBRANT),
            backgroundUrlVibrant = this.images?.findImageUrlByType(type = Image.Palette.ImageType.DARK_VIBRANT),
            contentImages = this.images.toCoverImages(),

            // Metadaten aus dem Modell
            // Videodauer kommt in Sekunden und wird in Millisekunden umgerechnet
            duration = this.video?.duration?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds,
            videoProgress = null,
            availabilityEnds = this.availabilityEnds,
            availabilityRange = null,

            // Marking Flags
            isHd = this.markings.containsHd(),
            hasAds = this.markings.containsWithAds(),
            containsPreview = this.markings.containsPreview(),
            containsSubscription = this.markings.containsPremium(),

            // Weitere Objekte für PlaylistItem
            genreNames = this.genres.genreNameList(),
            contentType = this.playlistItemType.toContentType(),
            tracking = this.tracking,
            ageRating = this.ageRating,
            brandList = this.brands.toCoverBrands(),
            parentAssetId = this.parentAssetId,
            extraType = this.playlistItemType
        )
    }

}
