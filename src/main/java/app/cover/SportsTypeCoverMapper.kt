/*
 * Builds the cover model for a sport type from its main title, main description, images and
 * keywords, with the content type fixed to SPORTS_TYPE.
 */
package app.cover

import app.core2.isNotNullOrEmpty
import app.model2.Sport
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findImageUrl
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.SportTypeCover

/**
 * Maps a Sport to a SportTypeCover. Brands are always null, and no palette color is set.
 */
object SportsTypeCoverMapper {

    fun toCover(
        input: Sport
    ): SportTypeCover {

        // Holds TITLE then DESCRIPTION, skipping either when its lookup gives null, so it may be
        // empty.
        val texts = mutableListOf<CoverText>()

        input.titles?.findTitleText(Title2.TitleType.MAIN)?.let { titleText ->
            texts.add(CoverText(titleText, CoverTextType.TITLE))
        }

        input.descriptions?.findTitleText(Title2.TitleType.MAIN)?.let { descriptionText ->
            texts.add(CoverText(descriptionText, CoverTextType.DESCRIPTION))
        }

        // Keywords become null when isNotNullOrEmpty reports false, so an empty keyword list is
        // not passed on.
        return SportTypeCover(
            id = input.id,
            texts = texts,
            vibrantColor = null,
            images = CoverImageMapper.toCoverImages(input.images),
            brands = null,
            contentType = ContentType.SPORTS_TYPE,
            keywords = input.keywords?.takeIf { it.isNotNullOrEmpty() }
        )
    }
}
