package app.cover

import app.teaser2.WatchlistEntity
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.label
import de.renmezo.pluggable.core.apollo.mainTitle
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.data.VideoProgress
import app.model2.Movie
import app.model2.containsHd
import app.model2.containsPremium
import app.model2.containsPreview
import app.model2.containsWithAds

/**
 * Maps Movie to MovieCover. Texts are added in a fixed order, and readers of the cover get them in
 * that order.
 */
object MovieCoverMapper {

    @JvmName("toMovieCoverOf")
    fun toMovieCover(movie: Movie): MovieCover = movie.toMovieCover()

    /**
     * Texts come in this order: title, description, tagline, info tag, subtitle, watch-next label.
     * Each is added only when found, so the list can be empty.
     */
    fun Movie.toMovieCover(): MovieCover {
        // Mappe die Liste der Texte direkt hier
        val textList = mutableListOf<CoverText>()

        // 1. Haupttitel (nutzt die zentrale Extension)
        this.mainTitle?.let { name ->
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

        // A missing duration or resume position counts as 0, so resumePosition is never null. An
        // unstarted movie gets position 0 of its duration, and the factory computes the percentage
        // from those two values.
        val progress = run {
            val dur = this.duration ?: 0L
            val pos = this.resumePosition ?: 0L
            VideoProgress(
                durationMs = dur,
                positionMs = pos,
                percentage = WatchlistEntity.calculatePercent(pos, dur)
            )
        }

        // duration stays null when absent, unlike the 0 used for progress. playableId falls back to
        // an empty string, and the boolean flags fall back to false. playableContent maps the
        // next movie with this same function, so each link in a watch-next chain is mapped in
        // turn.
        return MovieCover(
            id = this.id,
            texts = textList,

            // Medien & Brands
            vibrantColor = this.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.VIBRANT),
            darkVibrantColor = this.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.DARK_VIBRANT),
            images = CoverImageMapper.toCoverImages(this.images),
            brands = CoverBrandMapper.toCoverBrands(this.brands),
            genres = this.genres?.map { it.label() },

            // Content Type & Status
            contentType = ContentType.MOVIE,

            // Technische Daten
            duration = this.duration?.toLong(),
            resumePosition = progress,
            availabilityEndsAt = this.availabilityEnds,

            // Rating & License
            ageRating = this.ageRating,
            licenseTypes = this.licenseTypes ?: emptyList(),
            copyrights = this.copyrights,

            // Tracking
            playableId = this.video?.id ?: "",
            tracking = this.tracking,
            channelId = this.channelId?.value,
            path = this.path,

            // Metadaten & Relations
            playableContent = this.watchNextMovie?.movie?.toMovieCover(),
            markers = this.video?.markers,
            watchNext = this.watchNextMovie,

            // Medien Specs
            languages = this.languages,
            isDownloadable = this.isDownloadable ?: false,

            // Marking Flags (Logik aus den Extensions)
            isHD = this.markings.containsHd(),
            isWithAds = this.markings.containsWithAds(),
            isPreview = this.markings.containsPreview(),
            isPremium = this.markings.containsPremium(),

            // Produktion
            years = this.productionYear,
            countries = this.productionCountries,
            keywords = this.keywords,
            productPlacement = this.productPlacement ?: false,
            isBookmarked = this.isBookmarked ?: false,

            // Extras
            trailer = this.trailer?.let { EpisodeCoverMapper.toEpisodeCover(it) }
        )
    }
}
