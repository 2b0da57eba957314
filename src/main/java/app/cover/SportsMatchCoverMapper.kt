/*
 * Builds the cover model for a single sports match, combining its own fields with data from its
 * competition, its first sport and its watch-next entry. Texts are gathered in a fixed order and
 * genres are derived from the competition and sport titles. Everything else is copied or computed
 * straight into SportsMatchCover, with brands and images delegated to CoverBrandMapper and
 * CoverImageMapper.
 */
package app.cover

import app.model2.SportsMatch
import app.model2.containsHd
import app.model2.containsPremium
import app.model2.containsPreview
import app.model2.containsWithAds
import app.teaser2.WatchlistEntity
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.data.VideoProgress

object SportsMatchCoverMapper {

    /**
     * The resume progress treats a missing duration or resume position as 0 ms and passes those
     * same values to WatchlistEntity.calculatePercent. A missing watch-next entry makes
     * registration not required.
     */
    fun toCover(
        input: SportsMatch
    ): SportsMatchCover {

        // Entries go in as TITLE, PARENT_ASSET_TITLE, DESCRIPTION, TAGLINE, WATCH_NEXT_LABEL, and
        // each is left out when its source is null.
        val texts = mutableListOf<CoverText>()

        input.titles?.findTitleText(Title2.TitleType.MAIN)?.let { titleText ->
            texts.add(CoverText(titleText, CoverTextType.TITLE))
        }
        // Unlike the genre list below, this adds the competition title even when it is blank.
        input.sportsCompetition?.title?.let { parenTitleText ->
            texts.add(CoverText(parenTitleText, CoverTextType.PARENT_ASSET_TITLE))
        }
        input.descriptions?.findTitleText(Title2.TitleType.MAIN)?.let { descriptionText ->
            texts.add(CoverText(descriptionText, CoverTextType.DESCRIPTION))
        }
        input.titles?.findTitleText(Title2.TitleType.TAGLINE_MESSAGE)?.let { taglineText ->
            texts.add(CoverText(taglineText, CoverTextType.TAGLINE))
        }
        // A label is added only when both the watchNext object and its label are present.
        input.watchNext?.label?.let { watchNextLabel ->
            texts.add(CoverText(watchNextLabel, CoverTextType.WATCH_NEXT_LABEL))
        }
        // Competition title and first sport title, skipping blank ones
        val genres = buildList {
            // At most two entries, with the competition first. For example, a blank competition
            // title and a first sport titled "Football" give ["Football"]; with neither present
            // the list is empty rather than null.
            input.sportsCompetition?.title?.takeIf { it.isNotBlank() }?.let { add(it) }
            input.sports?.firstOrNull()?.title?.takeIf { it.isNotBlank() }?.let { add(it) }
        }

        // The match's own markings drive all four flags. The vibrant and dark vibrant colors are
        // picked by accent color, not by image type.
        return SportsMatchCover(
            id = input.id,
            texts = texts,
            brands = CoverBrandMapper.toCoverBrands(input.brands),
            isPremium = input.markings.containsPremium(),
            isPreview = input.markings.containsPreview(),
            isWithAds = input.markings.containsWithAds(),
            images = CoverImageMapper.toCoverImages(input.images),
            tracking = input.tracking,
            startsAt = input.startsAt,
            vibrantColor = input.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.VIBRANT),
            darkVibrantColor = input.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.DARK_VIBRANT),
            path = input.path,
            duration = input.duration,
            resumePosition = VideoProgress(
                durationMs = input.duration ?: 0L,
                positionMs = input.resumePosition ?: 0L,
                percentage = WatchlistEntity.calculatePercent(input.resumePosition ?: 0L, input.duration ?: 0L)
            ),
            playableId = input.video?.id ?: "",
            availabilityEndsAt = input.availabilityEnds,
            videoQuality = input.video?.quality,
            isHD = input.markings.containsHd(),
            contentType = ContentType.SPORTS_MATCH,
            parentAssetId = input.sportsCompetition?.id,
            sportsStage = input.sportsStage,
            genres = genres,
            ageRating = input.ageRating,
            isRegistrationRequired = input.watchNext?.isRegistrationRequired ?: false,
            licenseTypes = input.licenseTypes,
            watchNext = input.watchNext
        )
    }
}
