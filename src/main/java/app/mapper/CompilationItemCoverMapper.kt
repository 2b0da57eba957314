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
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.concurrent.TimeUnit

object CompilationItemCoverMapper {

    /**
     * Builds a brand with one main title, one logo and one stream. A missing livestream gives an
     * empty stream id, and a quality name matching no StreamQuality constant makes valueOf throw.
     */
    private fun mapBrand(compilationBrand: CompilationItemCoverFragment.Brand) = Brand(
        id = compilationBrand.id,
        titles = listOf(Title(title = compilationBrand.title, titleType = Title2.TitleType.MAIN)),
        images = listOf(
            Image(imageType = Image.ImageType.BRAND_LOGO, url = compilationBrand.logo.url),
        ),
        streams = listOf(
            Stream(
                id = compilationBrand.livestream?.id ?: "",
                // Without a known livestream quality the stream is treated as SD
                streamQuality = StreamQuality.valueOf(compilationBrand.livestream?.quality?.rawValue ?: "SD")
            ),
        ),
        completeNumberOfEpisodes = compilationBrand.id,
        logoOpacity = compilationBrand.logoOpacity
    )

    /**
     * Series images carry two accents in fixed order: the light color as VIBRANT, then the dark
     * color as DARK_VIBRANT.
     */
    private fun mapImageWithAccents(it: CompilationItemCoverFragment.Image) = Image(
        imageType = Image.ImageType.fromRawValue(it.type.rawValue),
        url = it.url,
        accents = listOf(
            Image.Accent(
                colors = listOf(Image.AccentColor(colorValue = it.lightAccentColor, colorType = Image.AccentColor.ColorType.HEX)),
                type = Image.Accent.Type.VIBRANT
            ),
            Image.Accent(
                colors = listOf(Image.AccentColor(colorValue = it.darkAccentColor, colorType = Image.AccentColor.ColorType.HEX)),
                type = Image.Accent.Type.DARK_VIBRANT
            ),
        )
    )

    /**
     * The genre name serves as both the genre title and the value the genre type is looked up
     * from.
     */
    private fun mapGenre(it: CompilationItemCoverFragment.Genre) = Genre(
        titles = listOf(Title(title = it.name.toString(), titleType = Title2.TitleType.GENRE)),
        genreType = Genre.GenreType.fromName(it.name.toString())
    )

    /**
     * Item images carry only one accent, taken as VIBRANT.
     */
    private fun mapAccentImage(it: CompilationItemCoverFragment.Image1) = Image(
        imageType = Image.ImageType.fromRawValue(it.type.rawValue),
        url = it.url,
        accents = listOf(
            Image.Accent(
                colors = listOf(Image.AccentColor(colorValue = it.accentColor, colorType = Image.AccentColor.ColorType.HEX)),
                type = Image.Accent.Type.VIBRANT
            ),
        )
    )

    /**
     * A missing license type is passed on to VodType.fromValue as null.
     */
    private fun mapLicense(license: CompilationItemCoverFragment.License) =
        License(
            validFromDate = license.startDate,
            validUntilDate = license.endDate,
            accessType = VodType.fromValue(license.type?.name),
        )

    private fun mapTracking(tracking: CompilationItemCoverFragment.Tracking) = Tracking(
        agofCode = tracking.trackingFragment.agofCode,
        brand = tracking.trackingFragment.brand,
        externalAssetId = tracking.trackingFragment.externalAssetId,
        trackingUrl = tracking.trackingFragment.url
    )

    /**
     * Null entries are dropped from every list. Durations given in seconds become milliseconds, so
     * 90 becomes 90000, and a missing duration or resume position gives 0.
     */
    fun mapFragment(
        fragment: CompilationItemCoverFragment
    ): CompilationItem {
        // Without a compilation the parent id, series fields and brands all stay null.
        val compilation = fragment.compilation
        // Brands, product tiers, series images and licenses stay null when their source is absent,
        // while genres, images and license types are always lists.
        return CompilationItem(
            id = fragment.id,
            brands = compilation?.brands?.filterNotNull()?.map { mapBrand(it) },
            descriptions = listOf(Title(title = fragment.description, titleType = Title2.TitleType.MAIN)),
            genres = fragment.genres.filterNotNull().map { mapGenre(it) },
            images = fragment.images.filterNotNull().map { mapAccentImage(it) },
            titles = listOf(Title(title = fragment.title, titleType = Title2.TitleType.MAIN)),
            rating = AgeRatingMapper.map(fragment.ageRating?.ageRatingFragment),
            tracking = fragment.tracking?.let { mapTracking(it) },
            productTiers = fragment.markings?.filterNotNull()?.map { ProductTier.fromValue(it.name) },
            durationMillis = TimeUnit.SECONDS.toMillis((fragment.video?.duration ?: 0).toLong()),
            parentId = compilation?.id,
            seriesPath = compilation?.path,
            seriesTitle = compilation?.title,
            seriesImages = compilation?.images?.filterNotNull()?.map { mapImageWithAccents(it) },
            video = Video(
                id = fragment.video?.id,
                licenses = fragment.video?.licenses?.filterNotNull()?.map { mapLicense(it) }
            ),
            positionMillis = TimeUnit.SECONDS.toMillis(fragment.resumePosition?.position ?: 0L),
            licenseTypes = fragment.licenseTypes.filterNotNull().map { VodType.fromValue(it.name) }
        )
    }
}
