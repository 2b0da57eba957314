/*
 * Builds the cover model for a sports competition from its titles, descriptions, brands, images,
 * keywords and markings. The title and description texts are collected first. Brands and images
 * are then handed to CoverBrandMapper and CoverImageMapper, and everything goes into one
 * SportsCompetitionCover whose content type is fixed to SPORTS_COMPETITION.
 */
package app.cover

import app.core2.isNotNullOrEmpty
import app.model2.SportsCompetition
import app.model2.containsPreview
import app.model2.containsWithAds
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.SportsCompetitionCover

/**
 * Maps a SportsCompetition to a SportsCompetitionCover. No vibrant color is set; the dark
 * vibrant color comes from the DARK_VIBRANT accent of the images.
 */
object SportsCompetitionCoverMapper {

    fun toCover(
        input: SportsCompetition
    ): SportsCompetitionCover {

        // Entries go in as TITLE then DESCRIPTION, and each is skipped when its lookup yields
        // null, so the list may be empty.
        val texts = mutableListOf<CoverText>()

        input.titles?.findTitleText(Title2.TitleType.MAIN)?.let { titleText ->
            texts.add(CoverText(titleText, CoverTextType.TITLE))
        }

        input.descriptions?.findTitleText(Title2.TitleType.MAIN)?.let { descriptionText ->
            texts.add(CoverText(descriptionText, CoverTextType.DESCRIPTION))
        }

        val brands = CoverBrandMapper.toCoverBrands(input.brands)

        // The ad flag reads only the first brand's markings, while the preview flag below reads
        // the competition's own markings; with no brands, null markings are passed to
        // containsWithAds.
        val markings = input.brands?.firstOrNull()?.markings
        val isWithAds = markings.containsWithAds()

        return SportsCompetitionCover(
            id = input.id,
            texts = texts,
            vibrantColor = null,
            darkVibrantColor = input.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.DARK_VIBRANT),
            images = CoverImageMapper.toCoverImages(input.images),
            brands = brands,
            contentType = ContentType.SPORTS_COMPETITION,
            keywords = input.keywords?.takeIf { it.isNotNullOrEmpty() },
            isWithAds = isWithAds,
            isPreview = input.markings.containsPreview()
        )
    }
}
