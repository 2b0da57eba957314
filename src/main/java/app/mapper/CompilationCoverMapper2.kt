/*
 * Maps a GraphQL compilation-cover fragment into a Compilation model in one expression. Along the
 * way it converts brands, images, titles, genres, description, markings and license types into the
 * shared model types. Unlike ClipCoverMapper, it drops null images instead of keeping them.
 * ClipCoverMapper also calls it when a clip's linked parent carries a compilation fragment.
 */
package app.mapper

import app.model2.Compilation
import app.model2.Genre
import app.model2.ProductTier
import app.model2.VodType
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand

object CompilationCoverMapper2 {
    /**
     * titles always holds two entries, MAIN and then TAGLINE_MESSAGE, and the tagline entry is
     * added without a null check. A null markings list stays null, while null entries in brands,
     * genres, license types and keywords are removed.
     */
    fun map(fragment: CompilationCoverFragment): Compilation =
        Compilation(
            id = fragment.id,
            brands = fragment.brands.filterNotNull().map {
                // Same brand shape as in ClipCoverMapper: the id is reused as channelId, and the
                // logo becomes one BRAND_LOGO image with no accent colors.
                Brand(
                    id = it.id,
                    images = listOf(Image(
                        type = Image.ImageType.BRAND_LOGO,
                        url = it.logo.url
                    )),
                    channelId = it.id,
                    titles = listOf(
                        Title2(
                            type = Title2.TitleType.MAIN,
                            text = it.title
                        )
                    ),
                    logoOpacityPercentage = it.logoOpacity
                )
            },
            images = fragment.images.filterNotNull().map {
                // The light accent becomes VIBRANT and the dark accent DARK_VIBRANT, in that
                // order, both marked as HEX values.
                Image(
                    type = Image.ImageType.fromRawValue(it.type.rawValue),
                    url = it.url,
                    accentsColors = listOf(Image.AccentColor(
                        colors = listOf(Image.ColorValue(
                            value = it.lightAccentColor,
                            type = Image.ColorValue.ValueType.HEX)),
                        type = Image.AccentColor.ColorType.VIBRANT),
                        Image.AccentColor(
                            colors = listOf(Image.ColorValue(
                                value = it.darkAccentColor,
                                type = Image.ColorValue.ValueType.HEX
                            )),
                            type = Image.AccentColor.ColorType.DARK_VIBRANT
                        ))
                )
            },
            titles = listOf(
                Title2(
                    type = Title2.TitleType.MAIN,
                    text = fragment.title
                ),
                Title2(
                    type = Title2.TitleType.TAGLINE_MESSAGE,
                    text = fragment.tagline
                )
            ),
            ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment),
            genres = fragment.genres.filterNotNull().map {
                // The genre name is turned into a string once for the display text and again for
                // the GenreType lookup. Both therefore come from the same text.
                Genre(
                    names = listOf(Title2(
                        type = Title2.TitleType.GENRE,
                        text = it.name.toString()
                    )),
                    genreType = Genre.GenreType.fromName(it.name.toString())
                )
            },
            descriptions = fragment.description.mapDescription(),
            markings = fragment.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
            isBookmarked = fragment.isBookmarked,
            numberOfItems = fragment.numberOfItems,
            path = fragment.path,
            licenseTypes = fragment.licenseTypes.filterNotNull().map{ VodType.fromName(it.name) },
            keywords = fragment.keywords.filterNotNull()
        )
    /**
     * Returns an empty list for a null description and a one-element list holding a MAIN title
     * otherwise.
     */
    private fun String?.mapDescription() = listOfNotNull(this?.run {
        Title2(
            type = Title2.TitleType.MAIN,
            text = this
        )
    })
}
