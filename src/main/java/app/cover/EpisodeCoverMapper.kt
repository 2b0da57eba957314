/*
 * Builds an episode cover from an episode record, with an optional watch-next entry and a season
 * license filter. Texts are collected in a fixed order: title, description, parent title and
 * watch-next label. Flags are derived from markings, license types and video type. The art logo
 * and the accent colors are looked up on the episode first and then on its series. Images go
 * through CoverImageMapper and brands through CoverBrandMapper.
 */
package app.cover

import app.model2.AvailabilityFilter
import app.model2.Episode
import app.model2.VodType
import app.model2.containsHd
import app.model2.containsPremium
import app.model2.containsPreview
import app.model2.containsWithAds
import app.teaser2.WatchNextEpisode
import app.teaser2.WatchlistEntity
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.label
import de.renmezo.pluggable.core.apollo.plusImage
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.data.VideoProgress
import java.util.Date
import java.util.concurrent.TimeUnit

object EpisodeCoverMapper {

    // Main title, falling back to the short title when the main one is missing or empty
    private fun resolveTitle(source: Episode?): String {
        // An empty short title is kept as is, and an empty string is returned only when neither
        // title text is found.
        return source?.titles?.findTitleText(TitleType.MAIN)?.takeIf { it.isNotEmpty() }
            ?: source?.titles?.findTitleText(TitleType.SHORT) ?: ""
    }

    /**
     * Searches for an ART_LOGO image using a fallback strategy (Episode -> Series).
     */
    private fun findArtLogo(source: Episode): Image? {
        // 1. Try the episode's series images
        source.seriesImages?.firstOrNull {
            // Only the first ART_LOGO match is used, and the parent series is consulted only when
            // seriesImages has none.
            it.type == Image.ImageType.ART_LOGO
        }?.let { return it }

        // 2. Try Parent Series
        return source.series?.images?.firstOrNull {
            it.type == Image.ImageType.ART_LOGO
        }
    }

    /**
     * Finds an accent color using a fallback strategy (Episode -> Series).
     */
    private fun findAccentColor(source: Episode, colorType: Image.AccentColor.ColorType): String? {
        // 1. Try Episode Images
        source.images?.let { images ->
            images.findAccentHexColor(colorType = colorType)?.let { return it }
        }

        // 2. Try Series Images
        return source.series?.images?.let { images ->
            images.findAccentHexColor(colorType = colorType)
        }
    }

    /**
     * The watch-next entry supplies only a label, a fallback duration and a fallback season
     * number, and seasonLicenseFilter is passed through unchanged.
     */
    fun toEpisodeCover(input: Episode, watchNext: WatchNextEpisode? = null, seasonLicenseFilter: AvailabilityFilter = AvailabilityFilter.ALL): EpisodeCover {
        
        // 1. Texts
        val coverTexts = arrayListOf<CoverText>()
        // Because add returns true, the elvis branch runs only when episodeTitle is null; it adds
        // a title only when titles is non-null, so an episode with neither gets no TITLE text.
        input.episodeTitle?.let {
            coverTexts.add(CoverText(it, CoverTextType.TITLE))
        } ?: input.titles?.let { 
            coverTexts.add(CoverText(resolveTitle(input), CoverTextType.TITLE))
        }

        // A description is added only when a MAIN description text is found.
        input.descriptions?.findTitleText(TitleType.MAIN)?.let {
            coverTexts.add(CoverText(it, CoverTextType.DESCRIPTION))
        }
        
        // As with the title, the series record's MAIN title is used only when seriesTitle is null.
        input.seriesTitle?.let {
            coverTexts.add(CoverText(it, CoverTextType.PARENT_ASSET_TITLE))
        } ?: input.series?.titles?.findTitleText(TitleType.MAIN)?.let {
            coverTexts.add(CoverText(it, CoverTextType.PARENT_ASSET_TITLE))
        }

        // 1b. Watch Next
        if (watchNext != null) {
            watchNext.label?.let {
                coverTexts.add(CoverText(it, CoverTextType.WATCH_NEXT_LABEL))
            }
        }

        // 2. Properties
        val isFVOD = input.licenseTypes?.contains(VodType.FVOD) ?: false
        val isPremium = input.markings.containsPremium()
        val isFree = input.markings.containsWithAds()
        val isPreview = input.markings.containsPreview()
        val isHD = input.markings.containsHd()
        val isTrailer = input.video?.type == Video.VideoType.TRAILER
        
        // Falls back to the series id, then to an empty string, so parentAssetId is never null.
        val parentId = input.parentId ?: input.series?.id ?: ""
        // Holds the accent hex color found by findAccentHexColor without a color type, taken from
        // seriesImages and then from the parent series images. It is passed on as
        // seriesVibrantColor.
        val assetImageUrl = input.seriesImages?.findAccentHexColor() 
            ?: input.series?.images?.findAccentHexColor()

        // duration uses input.duration as is. Otherwise it uses the watch-next episode duration
        // in seconds, so 1500 s becomes 1,500,000 ms, or 0 when neither exists. The art logo is
        // appended to the episode images before URL filtering. A null isDownloadable counts as
        // false.
        return EpisodeCover(
            id = input.id, 
            texts = coverTexts,
            vibrantColor = findAccentColor(input, Image.AccentColor.ColorType.VIBRANT),
            darkVibrantColor = findAccentColor(input, Image.AccentColor.ColorType.DARK_VIBRANT),
            images = CoverImageMapper.toCoverImages(input.images?.plusImage(findArtLogo(input))),
            brands = CoverBrandMapper.toCoverBrands(input.brands), 
            genres = input.trackingGenres ?: input.genres?.map { it.label() },
            contentType = ContentType.EPISODE,
            playableId = input.video?.id ?: "",
            duration = input.duration ?: TimeUnit.SECONDS.toMillis(watchNext?.episode?.video?.duration?.toLong() ?: 0L),
            resumePosition = VideoProgress(
                durationMs = input.duration ?: 0,
                positionMs = input.resumePosition ?: 0,
                percentage = WatchlistEntity.calculatePercent(
                    input.resumePosition ?: 0,
                    input.duration ?: 0
                )
            ),
            availabilityEndsAt = input.availabilityEnds,
            licenseTypes = input.licenseTypes ?: emptyList(),
            tracking = input.tracking,
            isPremium = isPremium,
            isWithAds = isFree,
            isHD = isHD,
            isPreview = isPreview,
            isTrailer = isTrailer,
            ageRating = input.ageRating,
            episodeNumber = input.number,
            seasonNumber = input.seasonNumber ?: watchNext?.season?.number,
            airDate = input.airDate?.let { Date(it.toLong()) },
            createdAt = input.meta?.createdAt,
            seasonId = input.seasonId,
            videoQuality = input.video?.quality,
            trackingBrand = input.tracking?.brand,
            markers = input.video?.markers,
            parentAssetId = parentId,
            seriesVibrantColor = assetImageUrl,
            seasonLicenseFilter = seasonLicenseFilter,
            isFVODEpisode = isFVOD,
            path = input.seriesPath,
            audioLanguages = input.audioLanguages,
            isDownloadable = input.isDownloadable == true
        )
    }
}
