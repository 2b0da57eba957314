package app.cover

import app.model2.SportsMatch
import app.model2.containsHd
import app.model2.containsPremium
import app.model2.containsPreview
import app.model2.containsWithAds
import app.teaser2.WatchlistEntity
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findImageUrl
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.data.VideoProgress

object SportsMatchCoverMapper {

    fun toCover(
        input: SportsMatch
    ): SportsMatchCover {

        val texts = mutableListOf<CoverText>()

        // Texts are appended in a fixed order: title, competition title, description, tagline,
        // watch-next label. Each is skipped when absent. Unlike the genres below, a blank
        // competition title is still added.
        input.titles?.findTitleText(Title2.TitleType.MAIN)?.let { titleText ->
            texts.add(CoverText(titleText, CoverTextType.TITLE))
        }
        input.sportsCompetition?.title?.let { parenTitleText ->
            texts.add(CoverText(parenTitleText, CoverTextType.PARENT_ASSET_TITLE))
        }
        input.descriptions?.findTitleText(Title2.TitleType.MAIN)?.let { descriptionText ->
            texts.add(CoverText(descriptionText, CoverTextType.DESCRIPTION))
        }
        input.titles?.findTitleText(Title2.TitleType.TAGLINE_MESSAGE)?.let { taglineText ->
            texts.add(CoverText(taglineText, CoverTextType.TAGLINE))
        }
        input.watchNext?.label?.let { watchNextLabel ->
            texts.add(CoverText(watchNextLabel, CoverTextType.WATCH_NEXT_LABEL))
        }
        // Competition title and first sport title, skipping blank ones
        val genres = buildList {
            // Genres hold at most two entries, with the competition title always before the sport
            // title.
            input.sportsCompetition?.title?.takeIf { it.isNotBlank() }?.let { add(it) }
            input.sports?.firstOrNull()?.title?.takeIf { it.isNotBlank() }?.let { add(it) }
        }

        // The match's own markings drive all four flags. Hero and background images are picked by
        // palette color, not by image type.
        return SportsMatchCover(
            id = input.id,
            texts = texts,
            brands = CoverBrandMapper.toCoverBrands(input.brands),
            isPremium = containsPremium(input.markings),
            isPreview = containsPreview(input.markings),
            isWithAds = containsWithAds(input.markings),
            images = CoverImageMapper.toCoverImages(input.images),
            tracking = input.tracking,
            startTime = input.startsAt,
            heroImageUrl = input.images?.findImageUrl(colorType = Image.Palette.ColorType.VIBRANT),
            backgroundImageUrl = input.images?.findImageUrl(colorType = Image.Palette.ColorType.DARK_VIBRANT),
            path = input.path,
            duration = input.duration,
            progress = VideoProgress(
                totalPlaytimeInMillis = input.duration ?: 0L,
                playheadPositionInMillis = input.resumePosition ?: 0L,
                playPercentage = WatchlistEntity.calculatePercent(input.resumePosition ?: 0L, input.duration ?: 0L)
            ),
            detailId = input.details?.id ?: "",
            availabilityEnds = input.availabilityEnds,
            quality = input.details?.quality,
            isHd = containsHd(input.markings),
            type = ContentType.SPORTS_MATCH,
            parentId = input.sportsCompetition?.id,
            sportsStage = input.sportsStage,
            genres = genres,
            matchSports = genres.takeIf(List<*>::isNotEmpty),
            ageRating = input.ageRating,
            isRegistrationRequired = input.watchNext?.isRegistrationRequired ?: false,
            licenseTypes = input.licenseTypes,
            watchNext = input.watchNext
        )
    }
}
