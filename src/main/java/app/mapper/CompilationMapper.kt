/*
 * Converts one compilation item from a GraphQL query result into the app's CompilationItem model.
 * The public map method reads the item's fields and passes each nested piece (brands, genres,
 * images, licenses, tracking) to a private converter that builds the matching model object. Null
 * entries inside nested lists are dropped with filterNotNull before conversion. A missing optional
 * parent such as compilation leaves the matching model field null rather than empty. Age ratings
 * are handed to AgeRatingMapper, and the object keeps no state between calls.
 */
package app.mapper

import app.graphql.query.GetCompilationByIdQuery
import app.model2.CompilationItem
import app.model2.Genre
import app.model2.License
import app.model2.ProductTier
import app.model2.Stream
import app.model2.Tracking
import app.model2.VodType
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import java.util.concurrent.TimeUnit

object CompilationMapper {
    /**
     * The stream id is the livestream id, or empty when there is no livestream.
     * A quality string that names no StreamQuality constant gives SD.
     */
    private fun toBrand(brand: GetCompilationByIdQuery.Brand2) = Brand(
        titles = listOf(Title(Title2.TitleType.MAIN, brand.title)),
        images = listOf(
            Image(
                type = Image.ImageType.BRAND_LOGO,
                url = brand.logo.url,
                labels = listOf(Title(Title2.TitleType.MAIN, brand.title))
            )
        ),
        streams = listOf(
            Stream(
                id = brand.livestream?.id ?: "",
                // Quality falls back to SD when the livestream has none
                quality = StreamQuality.fromString(brand.livestream?.quality?.rawValue) ?: StreamQuality.SD)
        ),
        id = brand.id,
        channelId = brand.id,
        path = brand.id,
        logoOpacityPercentage = brand.logoOpacity
    )

    /**
     * Gives an empty list for a null description and otherwise a single MAIN title, because
     * listOfNotNull drops the null.
     */
    private fun toDescriptions(description: String?): List<Title> {
        return listOfNotNull(
            description?.let { Title(Title2.TitleType.MAIN, it) }
        )
    }

    /**
     * Genre of the parent compilation; the name's string form is used both as the displayed GENRE
     * title and as the key for the genre type lookup.
     */
    private fun toGenre(genre: GetCompilationByIdQuery.Genre) = Genre(
        names = listOf(Title(Title2.TitleType.GENRE, genre.name.toString())),
        genreType = Genre.GenreType.fromName(genre.name.toString())
    )

    /**
     * Used for the parent compilation's images. The single accent color is read as a hex value and
     * tagged VIBRANT, and labels are set to null explicitly.
     */
    private fun toImage(image: GetCompilationByIdQuery.Image2) = Image(
        type = Image.ImageType.fromRawValue(image.type.rawValue),
        url = image.url,
        accentsColors = listOf(Image.AccentColor(
            listOf(Image.ColorValue(image.accentColor, Image.ColorValue.ValueType.HEX)),
            Image.AccentColor.ColorType.VIBRANT
        )),
        labels = null
    )

    /**
     * Same body as toGenre but takes the query's genre type for the item itself, so it converts
     * the item's genres rather than the compilation's.
     */
    private fun toGenreItem(genre: GetCompilationByIdQuery.Genre1) = Genre(
        names = listOf(Title(Title2.TitleType.GENRE, genre.name.toString())),
        genreType = Genre.GenreType.fromName(genre.name.toString())
    )

    /**
     * Same as toImage but leaves labels at its default. This handles the item's own
     * images, not the parent's.
     */
    private fun toBackdropImage(image: GetCompilationByIdQuery.Image1) = Image(
        type = Image.ImageType.fromRawValue(image.type.rawValue),
        url = image.url,
        accentsColors = listOf(Image.AccentColor(
            listOf(Image.ColorValue(image.accentColor, Image.ColorValue.ValueType.HEX)),
            Image.AccentColor.ColorType.VIBRANT
        ))
    )

    /**
     * A missing license type passes null to VodType.fromName, so the result for that case depends
     * on VodType.
     */
    private fun toLicense(license: GetCompilationByIdQuery.License) = License(
        startDate = license.startDate,
        endDate = license.endDate,
        licenseType = VodType.fromName(license.type?.name)
    )

    /**
     * Always yields two titles, the item title as MAIN and the description as SHORT, so the
     * description also shows up here besides the descriptions field.
     */
    private fun toCompilationTitles(compilationItem: GetCompilationByIdQuery.CompilationItem): List<Title> {
        return listOf(
            Title(Title2.TitleType.MAIN, compilationItem.title),
            Title(Title2.TitleType.SHORT, compilationItem.description)
        )
    }

    /**
     * Flattens the nested tracking fragment into the model's four fields.
     */
    private fun toTracking(tracking: GetCompilationByIdQuery.Tracking) = Tracking(
        agofCode = tracking.trackingFragment.agofCode,
        brand = tracking.trackingFragment.brand,
        externalAssetId = tracking.trackingFragment.externalAssetId,
        url = tracking.trackingFragment.url
    )

    /**
     * startsAt and endsAt become Dates built from epoch milliseconds. Duration and resume position
     * come in as seconds and are turned into milliseconds, with a missing value giving 0; for
     * example, a duration of 90 gives 90000. A Video is always built, and when the input has no
     * video its id and licenses are null. Markings and license types are looked up by enum name.
     */
    fun map(input: GetCompilationByIdQuery.CompilationItem): CompilationItem {
        return CompilationItem(
            id = input.id,
            brands = input.compilation?.brands?.filterNotNull()?.map(::toBrand),
            descriptions = toDescriptions(input.description),
            genres = input.genres.filterNotNull().map(::toGenreItem),
            broadcastDate = input.startsAt?.let { Date(it.toLong()) },
            availabilityEnds = input.endsAt?.let { Date(it.toLong()) },
            images = input.images.filterNotNull().map(::toBackdropImage),
            titles = toCompilationTitles(input),
            ageRating = AgeRatingMapper.toAgeRating(input.ageRating?.ageRatingFragment),
            tracking = input.tracking?.let(::toTracking),
            markings = input.markings?.filterNotNull()?.map { it.name }?.map { ProductTier.fromName(it) },
            compilationTitle = input.compilation?.title,
            compilationImages = input.compilation?.images?.filterNotNull()?.map(::toImage),
            compilationGenres = input.compilation?.genres?.filterNotNull()?.map(::toGenre),
            video = Video(
                id = input.video?.id,
                licenses = input.video?.licenses?.filterNotNull()?.map(::toLicense)
            ),
            duration = TimeUnit.SECONDS.toMillis(input.video?.duration?.toLong() ?: 0),
            resumePosition = TimeUnit.SECONDS.toMillis(input.resumePosition?.position?.toLong() ?: 0),
            parentId = input.compilation?.id,
            licenseTypes = input.licenseTypes.filterNotNull().map { it.name }.map { VodType.fromName(it) }
        )
    }
}
