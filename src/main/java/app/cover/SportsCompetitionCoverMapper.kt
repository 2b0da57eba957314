package app.cover

import app.core2.isNotNullOrEmpty
import app.model2.SportsCompetition
import app.model2.containsPreview
import app.model2.containsWithAds
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findImageUrl
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.SportsCompetitionCover

/**
 * Maps a SportsCompetition to a SportsCompetitionCover. The hero image is picked by image type,
 * and the background image by the DARK_VIBRANT palette color.
 */
object SportsCompetitionCoverMapper {

    fun toCover(
        input: SportsCompetition
    ): SportsCompetitionCover {

        val texts = mutableListOf<CoverText>()

        input.titles?.findTitleText(Title2.TitleType.MAIN)?.let { titleText ->
            texts.add(CoverText(titleText, CoverTextType.TITLE))
        }

        input.descriptions?.findTitleText(Title2.TitleType.MAIN)?.let { descriptionText ->
            texts.add(CoverText(descriptionText, CoverTextType.DESCRIPTION))
        }

        val brands = CoverBrandMapper.toCoverBrands(input.brands)

        // The ad flag reads only the first brand's markings. The preview flag below reads the
        // competition's own markings, so the two flags can come from different sources.
        val markings = input.brands?.firstOrNull()?.markings
        val isWithAds = containsWithAds(markings)

        // An empty keywords list is passed on as null, the same as a missing one.
        return SportsCompetitionCover(
            id = input.id,
            texts = texts,
            heroImageUrl = input.images?.findImageUrl(Image.ImageType.HERO_LANDSCAPE),
            backgroundImageUrl = input.images?.findImageUrl(colorType = Image.Palette.ColorType.DARK_VIBRANT),
            images = CoverImageMapper.toCoverImages(input.images),
            brands = brands,
            type = ContentType.SPORTS_COMPETITION,
            keywords = input.keywords?.takeIf { it.isNotNullOrEmpty() },
            isWithAds = isWithAds,
            isPreview = containsPreview(input.markings)
        )
    }
}
