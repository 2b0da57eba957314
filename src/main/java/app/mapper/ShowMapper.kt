/*
 * Converts a show's compilation details from the GraphQL brand fragment, imported under an alias,
 * into the app's Compilation model. The public map method reads each field and sends brands,
 * genres and images to private converters. Age rating, trailer and the watch-next item are handed
 * to AgeRatingMapper, TrailerCoverMapper and CompilationItemMapper. Null entries in nested lists
 * are dropped before conversion, and the object keeps no state.
 */
package app.mapper

import app.model2.Compilation
import app.model2.Genre
import app.model2.ProductTier
import app.model2.VodType
import app.teaser2.WatchNextCompilation
import app.graphql.query.BrandFragment as GetCompilationDetailsQuery
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.findTitleText

object ShowMapper {
    /**
     * The brand title is both the main title and the logo's fallback title. The brand id also
     * serves as its path and channel id.
     */
    private fun toBrand(brand: GetCompilationDetailsQuery.Brand2) = Brand(
        titles = listOf(Title(Title2.TitleType.MAIN, brand.title)),
        images = listOf(
            Image(
                type = Image.ImageType.BRAND_LOGO,
                url = brand.logo.url,
                labels = listOf(Title(Title2.TitleType.MAIN, brand.title))
            )
        ),
        id = brand.id,
        channelId = brand.id,
        path = brand.id,
        vibrantColor = brand.logo.accentColor,
        logoOpacityPercentage = brand.logoOpacity
    )

    /**
     * Gives an empty list for a null description and otherwise one MAIN title.
     */
    private fun toDescriptions(description: String?): List<Title> {
        return listOfNotNull(
            description?.let { Title(Title2.TitleType.MAIN, it) }
        )
    }

    /**
     * The genre name's string form serves as both the GENRE title and the key for the genre type
     * lookup.
     */
    private fun toGenre(genre: GetCompilationDetailsQuery.Genre) = Genre(
        names = listOf(Title(Title2.TitleType.GENRE, genre.name.toString())),
        genreType = Genre.GenreType.fromName(genre.name.toString())
    )

    /**
     * Each image carries its accent color as a single hex value tagged VIBRANT, and labels are
     * left null.
     */
    private fun toImage(image: GetCompilationDetailsQuery.Image2) = Image(
        type = Image.ImageType.fromRawValue(image.type.rawValue),
        url = image.url,
        accentsColors = listOf(Image.AccentColor(
            listOf(Image.ColorValue(image.accentColor, Image.ColorValue.ValueType.HEX)),
            Image.AccentColor.ColorType.VIBRANT
        )),
        labels = null
    )

    /**
     * Returns null when watchNext, its asset or its cover fragment is missing, because ci is null
     * in each of those cases. The watch-next fields then come partly from the mapped item and
     * partly from watchNext itself.
     */
    private fun toWatchNext(watchNext: GetCompilationDetailsQuery.WatchNext?): WatchNextCompilation? {
        val ci = watchNext?.asset?.compilationItemCoverFragment?.let { CompilationItemMapper.mapCompilationItem(it) }
        return ci?.let {
            WatchNextCompilation(
                id = ci.id,
                title = ci.titles?.findTitleText(Title2.TitleType.MAIN) ?: "",
                duration = ci.duration,
                label = watchNext?.label,
                isSubscriptionRequired = watchNext?.isSubscriptionRequired,
                isRegistrationRequired = watchNext?.isRegistrationRequired,
                compilationItem = ci
            )
        }
    }

    /**
     * The compilation always gets exactly one MAIN title, taken from input.title. Language entries
     * that are null are removed by mapNotNull before the empty-name filter runs, so ["de", "",
     * null] becomes ["de"].
     */
    fun map(input: GetCompilationDetailsQuery.Compilation): Compilation {
        return Compilation(
            id = input.id,
            brands = input.brands.filterNotNull().map(::toBrand),
            descriptions = toDescriptions(input.description),
            genres = input.genres.filterNotNull().map(::toGenre),
            images = input.images.filterNotNull().map(::toImage),
            titles = listOf(Title(Title2.TitleType.MAIN, input.title)),
            ageRating = AgeRatingMapper.toAgeRating(input.ageRating?.ageRatingFragment),
            markings = input.markings?.filterNotNull()?.map { it.name }?.map { ProductTier.fromName(it) },
            isBookmarked = input.isBookmarked,
            trailer = TrailerCoverMapper.map(input.trailer?.trailerFragment),
            numberOfItems = input.numberOfItems,
            path = input.path,
            copyrights = input.copyrights.filterNotNull(),
            watchNext = toWatchNext(input.watchNext),
            licenseTypes = input.licenseTypes.filterNotNull().map { it.name }.map { VodType.fromName(it) },
            // Blank language names are dropped
            languages = input.languages.mapNotNull { it?.name }.filter { it.isNotEmpty() }
        )
    }
}
