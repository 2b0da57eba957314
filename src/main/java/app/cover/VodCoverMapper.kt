/*
 * Builds a HighlightsExtraCover from a Highlight, taking many values from its parent when one is
 * set. toCover gathers texts, brands, marking flags, colours and stream data, then calls private
 * helpers that branch on the parent's type: SportsCompetition, SportsMatch, SportsStage or Series.
 * The sports helpers report a non-fatal MissingCompetitionTitleException through
 * ErrorReportRegistry when a title they check is null or blank. They still return that value, so
 * the cover is built either way.
 */
package app.cover

import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2 as Title
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.label
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.ContentType.HIGHLIGHTS_EXTRA
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType.DESCRIPTION
import de.renmezo.pluggable.core.cover.CoverTextType.PARENT_ASSET_TITLE
import de.renmezo.pluggable.core.cover.CoverTextType.TAGLINE
import de.renmezo.pluggable.core.cover.CoverTextType.TITLE
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import app.model2.ContentItem
import app.model2.Highlight
import app.model2.Series
import app.model2.SportsCompetition
import app.model2.SportsMatch
import app.model2.SportsStage
import app.model2.containsHd
import app.model2.containsPremium
import app.model2.containsPreview
import app.model2.containsWithAds
import java.util.concurrent.TimeUnit

object VodCoverMapper {

    fun toCover(input: Highlight): HighlightsExtraCover {
        // Texts are added in this order: title, description, tagline, then the parent's main
        // title. Any that are missing are skipped.
        val covers = mutableListOf<CoverText>()

        val title = input.titles?.findTitleText(Title.TitleType.MAIN)

        title?.let { covers.add(CoverText(it, TITLE)) }

        // The MAIN entry of descriptions wins. Because apply returns the non-null string, the
        // plain description field is used only when that entry is missing.
        input.descriptions?.findTitleText(Title.TitleType.MAIN)?.apply {
            covers.add(CoverText(this, DESCRIPTION))
        } ?: input.description?.apply {
            covers.add(CoverText(this, DESCRIPTION))
        }
        input.titles?.findTitleText(Title.TitleType.TAGLINE_MESSAGE)?.let {
            covers.add(CoverText(it, TAGLINE))
        }

        val parent = input.parent

        parent?.titles?.findTitleText(Title.TitleType.MAIN)
            ?.let { assetTitle -> covers.add(CoverText(assetTitle, PARENT_ASSET_TITLE)) }

        val id = input.id
        val genre = parent?.genres?.map { genre -> genre.label() }
        // The parent's brands are used when the parent has them. If there is no parent, or its
        // brands are null, the highlight's own brands are used.
        val brands = CoverBrandMapper.toCoverBrands(parent?.brands ?: input.brands)
        val isPremium = input.markings.containsPremium()
        val isHd = input.markings.containsHd()
        val isPreview = input.markings.containsPreview()
        val isWithAds = input.markings.containsWithAds()
        val images = CoverImageMapper.toCoverImages(input.images)
        val analytics = input.tracking
        val seriesId = parent?.id
        val contentType = HIGHLIGHTS_EXTRA

        // Each colour is looked up in the highlight's images first and then in the parent's
        // images.
        val coverImageUrlLight = input.findImageUrl(Image.AccentColor.ColorType.VIBRANT)
        val coverImageUrlDark = input.findImageUrl(Image.AccentColor.ColorType.DARK_VIBRANT)
        // Empty string, never null, when the video or its id is missing.
        val coverStreamId = input.video?.id ?: ""
        // Video duration is in seconds and becomes milliseconds, so 90 becomes 90000. A missing
        // video or duration gives 0.
        val duration = input.video?.duration?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: 0L
        val minimumAgeRating = input.ageRating
        val videoDescription = input.description
        val endsAt = input.endsAt
        val seriesParent = findSeriesParent(input)
        val parentTitle = resolveParentTitle(input)
        val parentFirstName = resolveParentFirstName(input)
        val coverSource = toContentType(input)

        return HighlightsExtraCover(
            id = id,
            texts = covers,
            vibrantColor = coverImageUrlLight,
            darkVibrantColor = coverImageUrlDark,
            images = images,
            brands = brands,
            genres = genre,
            playableId = coverStreamId,
            isPremium = isPremium,
            isHD = isHd,
            isPreview = isPreview,
            isWithAds = isWithAds,
            contentType = contentType,
            duration = duration,
            parentAssetId = seriesId,
            availabilityEndsAt = null,
            licenseTypes = null,
            tracking = analytics,
            ageRating = minimumAgeRating,
            description = videoDescription,
            endsAt = endsAt,
            sportsStage = seriesParent,
            competitionTitle = parentTitle,
            sportsTitle = parentFirstName,
            parentContentType = coverSource)
    }

    /**
     * For a match or stage, the competition's MAIN title text is tried first. Only when that is
     * null does the plain title get checked and reported, so a blank MAIN text passes unreported.
     * Parents that are not sports types give null with no report.
     */
    private fun resolveParentTitle(input: Highlight): String? = when (val parent = input.parent) {
        is SportsCompetition -> parent.titles?.findTitleText(Title.TitleType.MAIN).checkNonBlank(input)
        is SportsMatch -> parent.sportsCompetition?.titles?.findTitleText(Title.TitleType.MAIN)
            ?: parent.sportsCompetition?.title.checkNonBlank(input)
        is SportsStage -> parent.sportsCompetition?.titles?.findTitleText(Title.TitleType.MAIN)
            ?: parent.sportsCompetition?.title.checkNonBlank(input)
        else -> null
    }

    /**
     * Uses the first sport's title for each sports parent type. An empty sports list gives null
     * and a report.
     */
    private fun resolveParentFirstName(input: Highlight): String? = when (val parent = input.parent) {
        is SportsCompetition -> parent.sports?.firstOrNull()?.title.checkNonBlank(input)
        is SportsMatch -> parent.sports?.firstOrNull()?.title.checkNonBlank(input)
        is SportsStage -> parent.sports?.firstOrNull()?.title.checkNonBlank(input)
        else -> null
    }

    /**
     * A stage parent is returned itself and a match yields its own stage. A competition or any
     * other parent gives null.
     */
    private fun findSeriesParent(input: Highlight): SportsStage? = when (val parent = input.parent) {
        is SportsMatch -> parent.sportsStage
        is SportsStage -> parent
        else -> null
    }

    private fun Highlight.findImageUrl(imageType: Image.AccentColor.ColorType): String? {
        return images?.findAccentHexColor(colorType = imageType) ?: parent?.images?.findAccentHexColor(colorType = imageType)
    }

    /**
     * Only match, competition and series parents map to a content type, so a SportsStage parent
     * gives null here even though the other helpers handle it.
     */
    private fun toContentType(input: ContentItem): ContentType? {
        val parent = input.parent ?: return null

        return when (parent) {
            is SportsMatch -> ContentType.SPORTS_MATCH
            is SportsCompetition -> ContentType.SPORTS_COMPETITION
            is Series -> ContentType.SERIES
            else -> null
        }
    }

    // Reports a non-fatal error when the value is null or blank, and returns it unchanged.
    private fun String?.checkNonBlank(input: Highlight): String? = if (!isNullOrBlank()) this
    else this.also {
        ErrorReportRegistry.instance.report(MissingCompetitionTitleException(input))
    }

    private class MissingCompetitionTitleException(private val input: Highlight) :
        NonFatalReport.MinorReport(IllegalStateException("Missing sports competition title for Highlight Extra content")) {
        /**
         * Built on each access from the highlight. A null title or parent shows as "null" through
         * toString.
         */
        override val metadata: Map<String, String>
            get() = mapOf(
                "extraId" to input.id,
                "extraTitle" to input.title.toString(),
                "parentType" to input.parent.toString()
            )

        companion object
    }

}
