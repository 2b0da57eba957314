/*
 * Converts a CompilationItemCoverFragment into a CompilationItem, with private helpers that each
 * turn one nested part (brand, genre, image, license, tracking) into its model type. The entry
 * point fills fields by position and passes null where the fragment has no data, so the argument
 * order must match the CompilationItem constructor. Null entries are dropped from lists before
 * mapping, and times given in seconds become milliseconds.
 */
package app.mapper

import app.model2.CompilationItem
import app.model2.Genre
import app.model2.Genre.GenreType
import app.model2.License
import app.model2.ProductTier
import app.model2.Stream
import app.model2.Tracking
import app.model2.VodType
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.AccentColor
import de.renmezo.pluggable.core.apollo.Image.ColorValue
import de.renmezo.pluggable.core.apollo.Image.ImageType
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds no state; each call builds new model objects from its argument.
 */
object CompilationItemMapper {

  /**
   * isDownloadable is not read from the fragment; callers supply it, and it stays null when
   * omitted.
   */
  fun mapCompilationItem(input: CompilationItemCoverFragment, isDownloadable: Boolean? = null): CompilationItem {
    // A missing compilation, brand list or end time gives a null field, while a missing duration
    // or resume position gives 0 milliseconds; a duration of 90 seconds, for example, becomes
    // 90000.
    return CompilationItem(
      input.id,
      null,
      input.compilation?.brands?.filterNotNull()?.map { mapBrand(it) },
      input.startsAt?.let { Date(it.toLong()) },
      mapDescription(input.description),
      null,
      null,
      input.genres.filterNotNull().map {
        mapGenre(it)
      },
      input.images.filterNotNull().map { mapImage(it) },
      null,
      null,
      null,
      null,
      null,
      null,
      mapTexts(input),
      input.endsAt?.let { Date(it.toLong()) },
      AgeRatingMapper.toAgeRating(input.ageRating?.ageRatingFragment),
      input.tracking?.let { mapTracking(it) },
      input.markings?.filterNotNull()
        ?.map { ProductTier.fromName(it.name) },
      TimeUnit.SECONDS.toMillis(input.video?.duration?.toLong() ?: 0),
      input.compilation?.id,
      null,
      null,
      input.compilation?.title,
      input.compilation?.images?.filterNotNull()?.map { mapCompilationImage(it) },
      null,
      Video(input.video?.id, licenses = input.video?.licenses?.filterNotNull()?.map {
        // A Video is always created, even when the fragment has no video, and then its id and
        // licenses are null.
        mapLicense(it)
      }),
      TimeUnit.SECONDS.toMillis(input.resumePosition?.position?.toLong() ?: 0),
      input.licenseTypes.filterNotNull().map {
        // License types are matched to VodType by enum constant name.
        VodType.fromName(it.name)
      },
      null,
      null,
      isDownloadable = isDownloadable
    )
  }

  /**
   * The type name is null when the license has no type, and VodType.fromName receives it
   * unchanged.
   */
  private fun mapLicense(license: CompilationItemCoverFragment.License) = License(
    license.startDate,
    license.endDate,
    VodType.fromName(license.type?.name)
  )

  /**
   * Item images carry one accent color, read as a hex string and tagged VIBRANT.
   */
  private fun mapImage(image: CompilationItemCoverFragment.Image1): Image {
    return Image(
      ImageType.fromRawValue(image.type.rawValue),
      image.url, listOf(
        AccentColor(
          listOf(
            ColorValue(image.accentColor, ColorValue.ValueType.HEX)
          ), AccentColor.ColorType.VIBRANT
        )
      )
    )
  }

  /**
   * The genre name, converted with toString, serves both as the displayed title and as the key for
   * the GenreType lookup.
   */
  private fun mapGenre(genre: CompilationItemCoverFragment.Genre) = Genre(
    listOf(Title2(Title2.TitleType.GENRE, genre.name.toString())),
    GenreType.fromName(genre.name.toString())
  )

  /**
   * Returns an empty list for a null description, otherwise one MAIN title that holds it.
   */
  private fun mapDescription(description: String?) = listOfNotNull(
    description?.let { Title2(Title2.TitleType.MAIN, it) }
  )

  /**
   * Always returns two titles in fixed order: the item title as MAIN, then the description as
   * SHORT.
   */
  private fun mapTexts(compilationItem: CompilationItemCoverFragment) = listOf(
    Title2(Title2.TitleType.MAIN, compilationItem.title),
    Title2(Title2.TitleType.SHORT, compilationItem.description)
  )

  /**
   * Without a livestream the brand still gets one stream, with an empty id and SD quality, as does
   * a raw quality that names no StreamQuality constant.
   */
  private fun mapBrand(brand: CompilationItemCoverFragment.Brand): Brand {
    // The brand id also serves as the channel id.
    return Brand(
      brand.id,
      listOf(Title2(Title2.TitleType.MAIN, brand.title)),
      listOf(Image(ImageType.BRAND_LOGO, url = brand.logo.url)),
      channelId = brand.id,
      streams = listOf(
        Stream(
          brand.livestream?.id ?: "",
          quality = StreamQuality.fromString(brand.livestream?.quality?.rawValue) ?: StreamQuality.SD
        )
      ),
      logoOpacityPercentage = brand.logoOpacity
    )
  }

  private fun mapTracking(tracking: CompilationItemCoverFragment.Tracking): Tracking? {
    // All four values are copied unchanged from the nested trackingFragment.
    return Tracking(
      agofCode = tracking.trackingFragment.agofCode,
      brand = tracking.trackingFragment.brand,
      externalAssetId = tracking.trackingFragment.externalAssetId,
      url = tracking.trackingFragment.url
    )
  }

  /**
   * Unlike item images, compilation images carry two accent colors: the light one tagged VIBRANT
   * and the dark one DARK_VIBRANT.
   */
  private fun mapCompilationImage(image: CompilationItemCoverFragment.Image) =
    Image(
      ImageType.fromRawValue(image.type.rawValue),
      image.url,
      listOf(
        AccentColor(
          listOf(ColorValue(image.lightAccentColor, ColorValue.ValueType.HEX)),
          AccentColor.ColorType.VIBRANT
        ),
        AccentColor(
          listOf(ColorValue(image.darkAccentColor, ColorValue.ValueType.HEX)),
          AccentColor.ColorType.DARK_VIBRANT
        )
      ), null
    )


}
