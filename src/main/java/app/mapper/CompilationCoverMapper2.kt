package app.mapper

import app.mapper.AgeRatingMapper.toAgeRating
import app.model2.Compilation
import app.model2.Genre
import app.model2.ProductTier
import app.model2.VodType
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand

/**
 * Maps a compilation cover fragment to a Compilation.
 */
object CompilationCoverMapper2 {
    /**
     * Null entries are dropped from brands, images, genres, markings, licence types and keywords.
     * titles always holds two entries, MAIN and TAGLINE_MESSAGE, whatever the tagline value is.
     * The path becomes the permalink.
     */
    fun map(fragment: CompilationCoverFragment): Compilation =
        Compilation(
            id = fragment.id,
            brands = fragment.brands.filterNotNull().map {
                // The brand id serves as both id and brandKey. The logo image has no accent
                // colours.
                Brand(
                    id = it.id,
                    images = listOf(Image(
                        imageType = Image.ImageType.BRAND_LOGO,
                        url = it.logo.url
                    )),
                    brandKey = it.id,
                    titles = listOf(
                        Title2(
                            type = Title2.TitleType.MAIN,
                            value = it.title
                        )
                    ),
                    logoOpacity = it.logoOpacity
                )
            },
            images = fragment.images.filterNotNull().map {
                // Each image gets two accent colours: light as VIBRANT and dark as DARK_VIBRANT.
                Image(
                    imageType = Image.ImageType.fromValue(it.type.rawValue),
                    url = it.url,
                    accentColors = listOf(Image.AccentColor(
                        colors = listOf(Image.Color(
                            hexColor = it.lightAccentColor,
                            type = Image.Color.Format.HEX)),
                        category = Image.AccentColor.Category.VIBRANT),
                        Image.AccentColor(
                            colors = listOf(Image.Color(
                                hexColor = it.darkAccentColor,
                                type = Image.Color.Format.HEX
                            )),
                            category = Image.AccentColor.Category.DARK_VIBRANT
                        ))
                )
            },
            titles = listOf(
                Title2(
                    type = Title2.TitleType.MAIN,
                    value = fragment.title
                ),
                Title2(
                    type = Title2.TitleType.TAGLINE_MESSAGE,
                    value = fragment.tagline
                )
            ),
            ageRating = fragment.ageRating?.ageRatingFragment.toAgeRating(),
            genres = fragment.genres.filterNotNull().map {
                // The same name.toString() feeds both the GENRE title text and the GenreType
                // lookup, so the two always match.
                Genre(
                    titles = listOf(Title2(
                        type = Title2.TitleType.GENRE,
                        value = it.name.toString()
                    )),
                    type = Genre.GenreType.fromName(it.name.toString())
                )
            },
            shortDescriptions = fragment.description.mapDescription(),
            tierSegments = fragment.markings?.filterNotNull()?.map { ProductTier.fromValue(it.name) },
            isBookmarked = fragment.isBookmarked,
            numberOfItems = fragment.numberOfItems,
            permalink = fragment.path,
            types = fragment.licenseTypes.filterNotNull().map{ VodType.fromValue(it.name) },
            keywords = fragment.keywords.filterNotNull()
        )
    /**
     * A null description gives an empty list. Otherwise the list holds one MAIN entry.
     */
    private fun String?.mapDescription() = listOfNotNull(this?.run {
        Title2(
            type = Title2.TitleType.MAIN,
            value = this
        )
    })
}
