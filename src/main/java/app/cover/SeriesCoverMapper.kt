package app.cover

import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.label
import de.renmezo.pluggable.core.apollo.mainTitle
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.SeriesCover
import app.model2.Series
import app.model2.containsHd
import app.model2.containsPremium
import app.model2.containsPreview
import app.model2.containsWithAds

/**
 * Maps Series to SeriesCover. The texts list keeps the order of the adds below.
 */
object SeriesCoverMapper {

    @JvmName("toSeriesCoverOf")
    fun toSeriesCover(series: Series): SeriesCover = series.toSeriesCover()

    /**
     * Texts use the same order as movies: title, description, tagline, info tag, subtitle,
     * watch-next label. Each is added only when found, so the list can be empty.
     */
    fun Series.toSeriesCover(): SeriesCover {
        // 1. Mappe die Liste der Texte direkt hier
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
        val nextEpLabel = this.watchNextEpisode?.label
        // The watch-next label comes only from watchNextEpisode. It is added even when that entry
        // holds no episode.
        if (nextEpLabel != null) {
            textList.add(CoverText(nextEpLabel, CoverTextType.WATCH_NEXT_LABEL))
        }

        // playableContent is null when watchNextEpisode or its episode is missing. Otherwise
        // the episode is mapped together with its watch-next entry. numberOfSeasons defaults to 0 and
        // isBookmarked to false. productPlacement is passed through without a
        // default.
        return SeriesCover(
            // Identität
            id = this.id,
            channelId = this.channelId?.value,

            // Texte & Medien
            texts = textList,
            vibrantColor = this.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.VIBRANT),
            darkVibrantColor = this.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.DARK_VIBRANT),
            images = CoverImageMapper.toCoverImages(this.images),

            // Content Type & Links
            contentType = ContentType.SERIES,
            playableContent = this.watchNextEpisode?.episode?.let { EpisodeCoverMapper.toEpisodeCover(it, this.watchNextEpisode) },

            // Status Flags
            isHD = this.markings.containsHd(),
            isWithAds = this.markings.containsWithAds(),
            isPremium = this.markings.containsPremium(),
            isPreview = this.markings.containsPreview(),

            // Metadaten & Ordnung
            years = this.productionYear,
            ageRating = this.ageRating,
            watchNext = this.watchNextEpisode,
            trailer = this.trailer?.let { EpisodeCoverMapper.toEpisodeCover(it) },
            path = this.path,

            // Tracking & Brands
            tracking = this.tracking,
            brands = CoverBrandMapper.toCoverBrands(this.brands),
            genres = this.genres?.map { it.label() },

            // Rechtliches & Bibliothek
            licenseTypes = this.licenseTypes ?: emptyList(),
            copyrights = this.copyrights,
            isBookmarked = this.isBookmarked ?: false,

            // Staffel-Info
            numberOfSeasons = this.numberOfSeasons ?: 0,

            // Erweiterte SeriesCover spezifische Daten
            keywords = this.keywords,
            countries = this.productionCountries,
            languages = this.languages,
            productPlacement = this.productPlacement
        )
    }

}
