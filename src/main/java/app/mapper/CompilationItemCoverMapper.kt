/*
 * Converts a GraphQL CompilationItemCoverFragment into the app's CompilationItem model.
 * mapFragment is the only public entry point. It hands each nested piece of the fragment (brands,
 * genres, images, licenses, tracking) to a private helper that builds the matching model type.
 * Null entries in the fragment's lists are dropped before mapping. The object has no fields, so
 * calls share no state and need no order.
 */
package app.mapper

import app.model2.CompilationItem
import app.model2.Genre
import app.model2.License
import app.model2.ProductTier
import app.model2.Stream
import app.model2.Tracking
import app.model2.VodType
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.AccentColor
import de.renmezo.pluggable.core.apollo.Image.ColorValue
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.concurrent.TimeUnit

/**
 * Each helper builds its result only from its argument, so mapFragment can be called from
 * anywhere.
 */
object CompilationItemCoverMapper {

    /**
     * Builds a brand with one main title, one logo and one stream. A missing livestream gives an
     * empty stream id, and a quality name matching no StreamQuality constant gives SD.
     */
    private fun mapBrand(compilationBrand: CompilationItemCoverFragment.Brand) = Brand(
        id = compilationBrand.id,
        titles = listOf(Title(Title2.TitleType.MAIN, compilationBrand.title)),
        images = listOf(
            Image(Image.ImageType.BRAND_LOGO, compilationBrand.logo.url),
        ),
        streams = listOf(
            Stream(
                id = compilationBrand.livestream?.id ?: "",
                // Without a known livestream quality the stream is treated as SD
                quality = StreamQuality.fromString(compilationBrand.livestream?.quality?.rawValue) ?: StreamQuality.SD
            ),
        ),
        channelId = compilationBrand.id,
        logoOpacityPercentage = compilationBrand.logoOpacity
    )

    /**
     * Compilation images carry two accent colors in a fixed order: the light one is tagged VIBRANT
     * and the dark one DARK_VIBRANT, both as hex values.
     */
    private fun mapImageWithAccents(it: CompilationItemCoverFragment.Image) = Image(
        type = Image.ImageType.fromRawValue(it.type.rawValue),
        url = it.url,
        accentsColors = listOf(
            AccentColor(
                colors = listOf(ColorValue(it.lightAccentColor, ColorValue.ValueType.HEX)),
                type = AccentColor.ColorType.VIBRANT
            ),
            AccentColor(
                colors = listOf(ColorValue(it.darkAccentColor, ColorValue.ValueType.HEX)),
                type = AccentColor.ColorType.DARK_VIBRANT
            ),
        )
    )

    /**
     * The string form of the genre name serves both as the GENRE title and as the lookup key for
     * Genre.GenreType.fromName.
     */
    private fun mapGenre(it: CompilationItemCoverFragment.Genre) = Genre(
        names = listOf(Title(Title2.TitleType.GENRE, it.name.toString())),
        genreType = Genre.GenreType.fromName(it.name.toString())
    )

    /**
     * Item images differ from compilation images in having a single accent color, tagged VIBRANT.
     */
    private fun mapAccentImage(it: CompilationItemCoverFragment.Image1) = Image(
        type = Image.ImageType.fromRawValue(it.type.rawValue),
        url = it.url,
        accentsColors = listOf(
            AccentColor(
                colors = listOf(ColorValue(it.accentColor, ColorValue.ValueType.HEX)),
                type = AccentColor.ColorType.VIBRANT
            ),
        )
    )

    /**
     * A missing license type is passed on to VodType.fromName as null.
     */
    private fun mapLicense(license: CompilationItemCoverFragment.License) =
        License(
            startDate = license.startDate,
            endDate = license.endDate,
            licenseType = VodType.fromName(license.type?.name),
        )

    /**
     * Copies the four tracking fields out of the nested trackingFragment.
     */
    private fun mapTracking(tracking: CompilationItemCoverFragment.Tracking) = Tracking(
        agofCode = tracking.trackingFragment.agofCode,
        brand = tracking.trackingFragment.brand,
        externalAssetId = tracking.trackingFragment.externalAssetId,
        url = tracking.trackingFragment.url
    )

    /**
     * Durations come from the fragment in seconds and leave in milliseconds: a video duration of
     * 90 becomes 90000, and a missing video or resume position gives 0. Video is always built,
     * with a null id and null licenses when the fragment has no video.
     */
    fun mapFragment(
        fragment: CompilationItemCoverFragment
    ): CompilationItem {
        // Read once so that brands, parentId, compilationPath, compilationTitle and
        // compilationImages all come from the same value, and all of them are null when it is
        // null.
        val compilation = fragment.compilation
        // Genres, images and licenseTypes always become lists. Markings stays null when the
        // fragment has none. Description and title are each wrapped as a single MAIN title.
        return CompilationItem(
            id = fragment.id,
            brands = compilation?.brands?.filterNotNull()?.map { mapBrand(it) },
            descriptions = listOf(Title(Title2.TitleType.MAIN, fragment.description)),
            genres = fragment.genres.filterNotNull().map { mapGenre(it) },
            images = fragment.images.filterNotNull().map { mapAccentImage(it) },
            titles = listOf(Title(Title2.TitleType.MAIN, fragment.title)),
            ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment),
            tracking = fragment.tracking?.let { mapTracking(it) },
            markings = fragment.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
            duration = TimeUnit.SECONDS.toMillis((fragment.video?.duration ?: 0).toLong()),
            parentId = compilation?.id,
            compilationPath = compilation?.path,
            compilationTitle = compilation?.title,
            compilationImages = compilation?.images?.filterNotNull()?.map { mapImageWithAccents(it) },
            video = Video(
                id = fragment.video?.id,
                licenses = fragment.video?.licenses?.filterNotNull()?.map { mapLicense(it) }
            ),
            resumePosition = TimeUnit.SECONDS.toMillis(fragment.resumePosition?.position?.toLong() ?: 0L),
            licenseTypes = fragment.licenseTypes.filterNotNull().map { VodType.fromName(it.name) }
        )
    }
}
