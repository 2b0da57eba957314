package app.cover

import app.teaser2.WatchlistEntity
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findImageUrlByType
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.genreLabel
import de.renmezo.pluggable.core.apollo.mainTitle
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.data.VideoProgress
import app.model2.Movie
import interactivity.containsHd
import interactivity.containsPremium
import interactivity.containsPreview
import interactivity.containsWithAds

/**
 * Maps Movie to MovieCover. Texts are added in a fixed order, and readers of the cover get them in
 * that order.
 */
object MovieCoverMapper {

    /**
     * Texts come in this order: title, description, tagline, info tag, subtitle, watch-next label.
     * Each is added only when found, so the list can be empty.
     */
    fun Movie.toMovieCover(): MovieCover {
        // Mappe die Liste der Texte direkt hier
        val textList = mutableListOf<CoverText>()

        // 1. Haupttitel (nutzt die zentrale Extension)
        this.mainTitle()?.let { name ->
            textList.add(CoverText(name, CoverTextType.TITLE))
        }

        // 2. Beschreibung (Main)
        val descMain = this.descriptions?.findTitleText(Title2.TitleType.MAIN)
        if (descMain != null) {
            textList.add(CoverText(descMain, CoverTextType.DESCRIPTION))
        }

        // 3. Gesondert: Fußnote / Tagline
        val tagline = this.titles?.findTitleText(Title2.TitleType.TAGLINE_MESSAGE)
        if (tagline != null) {
            textList.add(CoverText(tagline, CoverTextType.TAGLINE))
        }

        // 4. Gesondert: Label (Premium Tag)
        val label = this.premiumTags?.findTitleText(Title2.TitleType.MAIN)
        if (label != null) {
            textList.add(CoverText(label, CoverTextType.INFO_TAG))
        }

        // 5. Gesondert: Subtitle (Short)
        val shortTitle = this.titles?.findTitleText(Title2.TitleType.SHORT)
        if (shortTitle != null) {
            textList.add(CoverText(shortTitle, CoverTextType.SUBTITLE))
        }

        // 6. Gesondert: Label next (Mapping aus WatchNext)
        val nextEpLabel = this.watchNextMovie?.label
        // The watch-next label comes only from watchNextMovie. It is added even when that entry
        // holds no movie.
        if (nextEpLabel != null) {
            textList.add(CoverText(nextEpLabel, CoverTextType.WATCH_NEXT_LABEL))
        }

        // A missing duration or resume position counts as 0, so videoProgress is never null. An
        // unstarted movie gets position 0 of its duration, and the factory computes the percentage
        // from those two values.
        val progress = run {
            val dur = this.duration ?: 0L
            val pos = this.resumePosition ?: 0L
            VideoProgress(
                duration = dur,
                progress = pos,
                progressPercentage = WatchlistEntity.factory.create(pos, dur)
            )
        }

        // duration stays null when absent, unlike the 0 used for progress. videoId falls back to
        // an empty string, and the boolean flags fall back to false. contentIdWatchNext maps the
        // next movie with this same function, so each link in a watch-next chain is mapped in
        // turn.
        return MovieCover(
            id = this.id,
            texts = textList,

            // Medien & Brands
            backgroundUrl = this.images?.findImageUrlByType(type = Image.Palette.ImageType.VIBRANT),
            backgroundUrlVibrant = this.images?.findImageUrlByType(type = Image.Palette.ImageType.DARK_VIBRANT),
            contentImages = this.images.toCoverImages(),
            brands = this.brands.toCoverBrands(),
            genres = this.genres?.map { it.genreLabel() },

            // Content Type & Status
            contentType = ContentType.MOVIE,

            // Technische Daten
            duration = this.duration?.toLong(),
            videoProgress = progress,
            availabilityEnds = this.availabilityEnds,
            availabilityRange = null,

            // Rating & License
            ageRating = this.ageRating,
            licenseTypes = this.licenseTypes ?: emptyList(),
            copyright = this.copyrights,

            // Tracking
            videoId = this.details?.id ?: "",
            tracking = this.tracking,
            channelName = null,
            channelId = this.channelId?.value,
            path = this.path,

            // Metadaten & Relations
            contentIdWatchNext = this.watchNextMovie?.movie?.toMovieCover(),
            markers = this.details?.markers,
            watchNextMovie = this.watchNextMovie,

            // Medien Specs
            languages = this.languages,
            containsDownloadable = this.isDownloadable ?: false,

            // Marking Flags (Logik aus den Extensions)
            isHd = this.markings.containsHd(),
            hasAds = this.markings.containsWithAds(),
            containsPreview = this.markings.containsPreview(),
            containsSubscription = this.markings.containsPremium(),

            // Produktion
            productionYear = this.productionYear,
            productionCountries = this.productionCountries,
            keywords = this.keywords,
            isProductPlacement = this.isProductPlacement ?: false,
            isBookmarked = this.isBookmarked ?: false,

            // Extras
            trailer = this.trailer?.toEpisodeCover()
        )
    }
}
