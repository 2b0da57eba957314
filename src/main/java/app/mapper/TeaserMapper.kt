/*
 * Converts a teaser cover fragment into a Teaser. Each teaser brand becomes a Brand with one logo
 * image and one livestream entry. toTeaser maps the images, copies the text fields, turns the
 * start and end timestamps into Dates, and sets the sports flag from the brands' livestream
 * groups.
 */
package app.mapper

import app.model2.ProductTier
import app.model2.SportType
import app.model2.Stream
import app.teaser2.Teaser
import de.ixviren.graphql.schema.fragment.TeaserCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.AccentColor
import de.renmezo.pluggable.core.apollo.Image.ColorValue
import de.renmezo.pluggable.core.apollo.Image.ImageType
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date

object TeaserMapper {

    /**
     * Each brand always gets exactly one Stream, even without a livestream. In that case the id
     * falls back to a fixed default and the quality to SD. SD is also used when the quality string
     * is not recognised. The logo's light and dark accent colours are copied both into the image
     * and into the vibrant colour fields.
     */
    private fun toBrand(brand: TeaserCoverFragment.TeaserBrand) = Brand(
            id = brand.id,
            titles = listOf(Title2(TitleType.MAIN, brand.title)),
            channelId = brand.id,
            images = listOf(Image(
                    type = ImageType.BRAND_LOGO,
                    url = brand.logo.url,
                    accentsColors = listOf(AccentColor(listOf(ColorValue(brand.logo.accentColor, ColorValue.ValueType.HEX)), AccentColor.ColorType.VIBRANT)),
                    null
            )),
            logoOpacityPercentage = brand.logoOpacity,
            streams = listOf(Stream(
                    id = brand.livestream?.id ?: "",
                    quality = StreamQuality.fromString(brand.livestream?.quality?.rawValue) ?: StreamQuality.SD,
                    liveStreamGroups = brand.livestream?.liveStreamGroups?.filterNotNull()?.map { SportType.fromName(it.name) }
            )),
            liveAgofCode = brand.livestream?.agofCode,
            markings = brand.livestream?.markings?.filterNotNull()?.map {
                // Markings come from the brand's livestream, so a brand without a livestream gets
                // null markings, not an empty list.
                ProductTier.fromName(it.name)
            },
            vibrantColor = brand.logo.accentColor,
            darkVibrantColor = brand.logo.darkAccentColor
    )

    /**
     * Null teaser images are not dropped; they become Images whose type, url and accent colours
     * are all null. Each image carries two accents: the light one as VIBRANT and the dark one as
     * DARK_VIBRANT. A missing start or end timestamp falls back to the time of mapping. isSports
     * is true when any non-null brand has a livestream group that maps to SportType.SPORTS. A
     * brand without a livestream or groups counts as false.
     */
    fun toTeaser(teaser: TeaserCoverFragment) = Teaser(
            id = teaser.id,
            titles = listOf(Title2(TitleType.MAIN, teaser.title)),
            images = teaser.teaserImages.map { image ->
                Image(
                        type = image?.type?.let { ImageType.fromRawValue(it.rawValue) },
                        url = image?.url,
                        accentsColors = listOf(
                                AccentColor(listOf(ColorValue(image?.lightAccentColor, ColorValue.ValueType.HEX)), AccentColor.ColorType.VIBRANT),
                                AccentColor(listOf(ColorValue(image?.darkAccentColor, ColorValue.ValueType.HEX)), AccentColor.ColorType.DARK_VIBRANT)
                        ),
                        null
                )
            },
            description = teaser.description,
            relatedPathText = teaser.relatedPathText,
            relatedPath = teaser.relatedPath,
            path = teaser.path,
            information = teaser.information,
            keywords = teaser.keywords.filterNotNull(),
            startTime = teaser.teaserStartDate?.let { Date(it.toLong()) } ?: Date(),
            endTime = teaser.teaserEndDate?.let { Date(it.toLong()) } ?: Date(),
            brands = teaser.teaserBrands.filterNotNull().map(::toBrand),
            isSports = teaser.teaserBrands.filterNotNull().any { it.livestream?.liveStreamGroups?.filterNotNull()?.any({it -> SportType.fromName(it.name) == SportType.SPORTS}) ?: false },
    )

}
