package app.cover

import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findImageUrlByType
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.genreLabel
import de.renmezo.pluggable.core.apollo.mainTitle
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.SeriesCover
import app.model2.Series
import interactivity.containsHd
import interactivity.containsPremium
import interactivity.containsPreview
import interactivity.containsWithAds

/**
 * Maps Series to SeriesCover. The texts list keeps the order of the adds below.
 */
object SeriesCoverMapper {

    /**
     * Texts use the same order as movies: title, description, tagline, info tag, subtitle,
     * watch-next label. Each is added only when found, so the list can be empty.
     */
    fun Series.toSeriesCover(): SeriesCover {
        // 1. Mappe die Liste der Texte direkt hier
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
        val nextEpLabel = this.watchNextEpisode?.label
        // The watch-next label comes only from watchNextEpisode. It is added even when that entry
        // holds no episode.
        if (nextEpLabel != null) {
            textList.add(CoverText(nextEpLabel, CoverTextType.WATCH_NEXT_LABEL))
        }

        // contentIdWatchNext is null when watchNextEpisode or its episode is missing. Otherwise
        // the episode is mapped together with its watch-next entry. seasons defaults to 0 and
        // containsInLibrary to false. containsProductPlacement is passed through without a
        // default.
        return SeriesCover(
            // Identität
            id = this.id,
            channelName = null,
            channelId = this.channelId?.value,

            // Texte & Medien
            texts = textList,
            backgroundUrl = this.images?.findImageUrlByType(type = Image.Palette.ImageType.VIBRANT),
            backgroundUrlVibrant = this.images?.findImageUrlByType(type = Image.Palette.ImageType.DARK_VIBRANT),
            contentImages = this.images.toCoverImages(),

            // Content Type & Links
            contentType = ContentType.SERIES,
            contentIdWatchNext = this.watchNextEpisode?.episode?.toEpisodeCover(this.watchNextEpisode),

            // Status Flags
            isHd = this.markings.containsHd(),
            hasAds = this.markings.containsWithAds(),
            containsSubscription = this.markings.containsPremium(),
            containsPreview = this.markings.containsPreview(),

            // Metadaten & Ordnung
            productionYear = this.productionYear,
            ageRating = this.ageRating,
            nextVideoInfo = this.watchNextEpisode,
            trailer = this.trailer?.toEpisodeCover(),
            path = this.path,

            // Tracking & Brands
            tracking = this.tracking,
            brandList = this.brands.toCoverBrands(),
            genres = this.genres?.map { it.genreLabel() },

            // Rechtliches & Bibliothek
            licenseTypes = this.licenseTypes ?: emptyList(),
            copyrights = this.copyrights,
            containsInLibrary = this.isBookmarked ?: false,

            // Staffel-Info
            seasons = this.numberOfSeasons ?: 0,

            // Erweiterte SeriesCover spezifische Daten
            keywords = this.keywords,
            countries = this.productionCountries,
            languages = this.languages,
            containsProductPlacement = this.productionPlacement
        )
    }

}
