/*
 * Turns search result covers into SearchCard values for the search screen. map picks a builder by
 * cover subtype: channels become BRAND cards, the listed media subtypes become MEDIA cards, and
 * any other subtype throws. Both builders share the title, subtitle and poster helpers, which pick
 * texts and images from the cover by their type. Each card's click handler pushes an ItemClicked
 * action with the cover and the clicked position to the given BraroRa.
 */
package de.ixviren.mobile.app.search.v2

import app.action.BraroRa
import c2.o1_2
import app.search.cards.SearchCard
import app.search.cards.SearchCardType
import de.ixviren.mobile.ui.widget.AgeRatingTag
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.GenresHelper
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.TrailerCover
import de.renmezo.prirodor.R
import text.PluralRes
import text.UiText
import time.TimeFormatter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * timeFormatter is used only to format the live time range in subtitles.
 */
class SearchResultUiMapper(private val timeFormatter: TimeFormatter) {

    fun map(cover: TrackableCover, braroRa: BraroRa<SearchAction>) =
        when (cover) {
            is MovieCover,
            is SeriesCover,
            is SportsMatchCover,
            is TrailerCover,
            is HighlightsExtraCover,
            is CompilationCover,
            is LiveCover -> {
                cover.mapToSearchCard(braroRa)
            }
            is ChannelCover -> {
                cover.mapChannelCoverToSearchCard(braroRa)
            }
            else -> {
                // Any TrackableCover subtype not listed above ends here, and error throws an
                // IllegalStateException naming the class, so a new cover subtype must be added to
                // this when.
                error("Unknown type ${cover::class.simpleName}")
            }
        }

    /**
     * Channel cards carry no left tracker and no age rating, are never marked premium or with ads,
     * and show as live while the channel isPlaying.
     */
    private fun ChannelCover.mapChannelCoverToSearchCard(
        braroRa: BraroRa<SearchAction>,
    ): SearchCard = SearchCard(
        id = id,
        title = mapTitle(),
        subtitle = mapSubtitle(),
        leftTracker = MediaSource2.empty(),
        poster = mapPoster(),
        isPremium = false,
        isWithAds = false,
        isLive = isPlaying,
        null,
        ageRating = null,
        backgroundColor = o1_2.b(darkVibrantColorInt),
        type = SearchCardType.BRAND,
        onClick = { index -> braroRa.push(SearchAction.ItemClicked(cover = this, position = index)) },
    )

    /**
     * Used for all media subtypes; isLive is true only for LiveCover, and the age tag comes from
     * mapAgeRating.
     */
    private fun TrackableCover.mapToSearchCard(braroRa: BraroRa<SearchAction>) = SearchCard(
        id = id,
        title = mapTitle(),
        subtitle = mapSubtitle(),
        leftTracker = mapBrandLogo(),
        poster = mapPoster(),
        isPremium = isPremium,
        isWithAds = isWithAds,
        isLive = this is LiveCover,
        null,
        ageRating = mapAgeRating(),
        backgroundColor = o1_2.b(darkVibrantColorInt),
        type = SearchCardType.MEDIA,
        onClick = { index -> braroRa.push(SearchAction.ItemClicked(cover = this, position = index)) },
    )

    /**
     * Takes the text of the first TITLE entry; a null text list or a missing TITLE entry yields an
     * empty string rather than null.
     */
    private fun TrackableCover.mapTitle(): String = this.texts
        ?.firstOrNull { it.type == CoverTextType.TITLE }
        ?.text
        ?: ""

    private fun TrackableCover.mapSubtitle() = when (this) {
        is ChannelCover -> UiText.res(R.string.search_channel_item_subtitle)
        is SportsMatchCover,
        is HighlightsExtraCover -> {
            // Keeps at most two keywords, so ["Bundesliga", "Football", "Live"] gives "Bundesliga,
            // Football"; null keywords give an empty subtitle.
            val keywords = this.getKeywords()?.take(2)?.joinToString(COMMA_SPACE_SEPARATOR).orEmpty()
            UiText.text(keywords)
        }
        is MovieCover -> UiText.text(GenresHelper.combineToString(this.genres))
        is SeriesCover -> {
            // A series with zero or fewer seasons gets no subtitle; otherwise the count is both
            // the plural quantity and the format argument.
            if (numberOfSeasons > 0) {
                PluralRes
                    .plural(
                        plural = R.plurals.seasons_number_format,
                        quantity = numberOfSeasons,
                        args = arrayOf(numberOfSeasons)
                    )
            } else {
                null
            }
        }
        is CompilationCover -> {
            // Same rule as for seasons, using the item count.
            if (numberOfItems > 0) {
                PluralRes
                    .plural(
                        plural = R.plurals.compilation_items_number_format,
                        quantity = numberOfItems,
                        args = arrayOf(numberOfItems)
                    )
            } else {
                null
            }
        }

        is LiveCover -> {
            // Copied to locals so the null checks can smart-cast. Both ends are needed: 20:15 and
            // 22:00 give "20:15 - 22:00", while a missing end drops the subtitle.
            val startTime = startTime
            val endTime = endTime
            if (startTime != null && endTime != null) {
                val start = timeFormatter.format(startTime, TIME_FORMAT)
                val end = timeFormatter.format(endTime, TIME_FORMAT)
                val concatenated = "$start - $end"
                UiText.text(concatenated)
            } else {
                null
            }
        }

        else -> null
    }

    /**
     * Uses only the first BRAND_LOGO image of the first brand; when any step of the chain is
     * missing, the url becomes an empty string.
     */
    private fun TrackableCover.mapBrandLogo() = MediaSource2.urlWithProfile(
        url = this.brands
            ?.firstOrNull()
            ?.images
            ?.firstOrNull { it.type == Image.ImageType.BRAND_LOGO }
            ?.url
            .orEmpty(),
        profile = ImageSpec.ArtLogo183x75,
    )

    private fun TrackableCover.mapPoster() = when (this) {
        is ChannelCover -> {
            MediaSource2.urlWithProfile(
                url = this.images
                    ?.firstOrNull { it.type == Image.ImageType.BRAND_LOGO }
                    ?.url,
                profile = ImageSpec.ArtLogo183x75,
            )
        }
        is SportsMatchCover,
        is HighlightsExtraCover,
        is TrailerCover -> {
            // Prefers the HERO_LANDSCAPE image with the SportCut profile and falls back to the
            // PRIMARY image only when no such image exists.
            this.images
                ?.firstOrNull { it.type == Image.ImageType.HERO_LANDSCAPE }
                ?.let { MediaSource2.urlWithProfile(it.url, ImageSpec.SportCut) }
                ?: getPrimaryImage()
        }
        is LiveCover ->
            MediaSource2.urlWithProfile(
                url = this.images
                    ?.firstOrNull { it.type == Image.ImageType.LIVE_STILL }
                    ?.url,
                profile = ImageSpec.Primary243,
            )
        else -> getPrimaryImage()
    }

    /**
     * Looks up the first PRIMARY image; a missing one is passed on as a null url.
     */
    private fun TrackableCover.getPrimaryImage(): MediaSource2 {
        return MediaSource2.urlWithProfile(
            url = this.images
                ?.firstOrNull { it.type == Image.ImageType.PRIMARY }
                ?.url,
            profile = ImageSpec.Episode243x181,
        )
    }

    private fun TrackableCover.getKeywords(): List<String>? = when (this) {
        is HighlightsExtraCover -> {
            // Competition comes before sport and null titles are dropped, so the subtitle holds
            // one, two or no entries.
            listOfNotNull(competitionTitle, sportsTitle)
        }
        is SportsMatchCover -> keywords
        else -> emptyList()
    }

    /**
     * Only the five listed subtypes have an age rating. minAge is converted to Int before
     * AgeRatingTag.fromMinAge, and a null at any step gives no tag.
     */
    private fun TrackableCover.mapAgeRating() = this.let {
        when (it) {
            is SportsMatchCover -> it.ageRating
            is HighlightsExtraCover -> it.ageRating
            is MovieCover -> it.ageRating
            is SeriesCover -> it.ageRating
            is CompilationCover -> it.ageRating
            else -> null
        }
    }
        ?.minAge
        ?.toInt()
        ?.let { AgeRatingTag.fromMinAge(it) }

    companion object {
        private const val COMMA_SPACE_SEPARATOR = ", "
        /**
         * The HH:mm pattern that is passed to timeFormatter for live start and end times.
         */
        val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    }
}
