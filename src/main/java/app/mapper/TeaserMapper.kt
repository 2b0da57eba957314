package app.mapper

import app.model2.ProductTier
import app.model2.SportType
import app.model2.Stream
import app.teaser2.Teaser
import de.ixviren.graphql.schema.fragment.TeaserCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.AccentColor
import de.renmezo.pluggable.core.apollo.Image.ColorHex
import de.renmezo.pluggable.core.apollo.Image.ImageType
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date

/**
 * Converts teaser cover fragments into Teaser models together with their brands and livestreams.
 */
object TeaserMapper {

    private fun toBrand(brand: TeaserCoverFragment.TeaserBrand) = Brand(
            id = brand.id,
            titles = listOf(Title2(TitleType.MAIN, brand.title)),
            brandId = brand.id,
            images = listOf(Image(
                    type = ImageType.BRAND_LOGO,
                    url = brand.logo.url,
                    accentColors = listOf(AccentColor(listOf(ColorHex(brand.logo.accentColor, ColorHex.Format.HEX)), AccentColor.Type.VIBRANT)),
                    null
            )),
            logoOpacity = brand.logoOpacity,
            streams = listOf(Stream(
                    id = brand.livestream?.id ?: "",
                    streamQuality = StreamQuality.valueOf(brand.livestream?.quality?.rawValue ?: "SD"),
                    sportTypes = brand.livestream?.liveStreamGroups?.filterNotNull()?.map { SportType.fromName(it.name) }
            )),
            agofCode = brand.livestream?.agofCode,
            productTiers = brand.livestream?.markings?.filterNotNull()?.map {
                ProductTier.fromName(it.name)
            },
            accentColorLight = brand.logo.accentColor,
            accentColorDark = brand.logo.darkAccentColor
    )

    fun toTeaser(teaser: TeaserCoverFragment) = Teaser(
            id = teaser.id,
            titles = listOf(Title2(TitleType.MAIN, teaser.title)),
            images = teaser.teaserImages.map { image ->
                Image(
                        type = image?.type?.let { ImageType.fromName(it.rawValue) },
                        url = image?.url,
                        accentColors = listOf(
                                AccentColor(listOf(ColorHex(image?.lightAccentColor, ColorHex.Format.HEX)), AccentColor.Type.VIBRANT),
                                AccentColor(listOf(ColorHex(image?.darkAccentColor, ColorHex.Format.HEX)), AccentColor.Type.DARK_VIBRANT)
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
            teaserStartDate = teaser.teaserStartDate?.let { Date(it.toLong()) } ?: Date(),
            teaserEndDate = teaser.teaserEndDate?.let { Date(it.toLong()) } ?: Date(),
            brands = teaser.teaserBrands.filterNotNull().map(::toBrand),
            isSports = teaser.teaserBrands.filterNotNull().any { it.livestream?.liveStreamGroups?.filterNotNull()?.any({it -> SportType.fromName(it.name) == SportType.SPORTS}) ?: false },
    )

}
