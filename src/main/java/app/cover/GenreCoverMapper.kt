/*
 * Builds a genre cover from a genre item. It collects up to three texts (title, tagline and short
 * subtitle) along with the item's images, vibrant accent color and path. The remaining cover
 * fields are fixed nulls and false flags.
 */
package app.cover

import de.renmezo.pluggable.core.apollo.GenreItem
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.getVibrantHexColor
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.GenreItemCover

object GenreCoverMapper {
    fun toGenreCover(input: GenreItem): GenreItemCover {
        val brandTexts = arrayListOf<CoverText>()

        // The title is the first title entry whatever its type, so it may repeat the tagline or
        // short text added below.
        input.titles?.firstOrNull()?.let {
            it.text?.let { brandTexts.add(CoverText(it, CoverTextType.TITLE)) }
        }

        input.titles?.findTitleText(TitleType.TAGLINE_MESSAGE)?.let {
            brandTexts.add(CoverText(it, CoverTextType.TAGLINE))
        }

        input.titles?.findTitleText(TitleType.SHORT)?.let {
            brandTexts.add(CoverText(it, CoverTextType.SUBTITLE))
        }

        val images = CoverImageMapper.toCoverImages(input.images)

        // Only the vibrant color is read here, and the second color argument below is always null.
        val colorVibrant = input.accentsColors?.getVibrantHexColor()

        // The arguments are positional, so their meaning follows GenreItemCover's parameter order.
        // Only the id, texts, vibrant color, images, content type and path depend on the input.
        return GenreItemCover(
            input.id,
            brandTexts,
            colorVibrant,
            null,
            images,
            null,
            null,
            false,
            false,
            false,
            ContentType.GENRE,
            null,
            null,
            false,
            input.path
        )
    }
}
