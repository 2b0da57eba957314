/*
 * Converts a page-teaser GraphQL fragment into a Teaser of type PAGE_TEASER, along with the brands
 * it references. toPageTeaser copies text fields and maps images, dates and keywords. It derives
 * the sports flag from the brands' livestream groups and delegates each brand to toTeaserBrand.
 * Null entries in images, brands, keywords, markings and groups are dropped before mapping.
 */
package app.mapper

import app.model2.ProductTier
import app.model2.SportType
import app.model2.Stream
import app.teaser2.Teaser
import app.teaser2.TeaserType
import de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date

object PageTeaserMapper {
    /**
     * Teaser id, title, description and paths are copied as they are; only images, brands, dates
     * and the sports flag are transformed.
     */
    fun toPageTeaser(fragment: PageTeaserCoverFragment): Teaser {
        return Teaser(
            id = fragment.id,
            titles = listOf(Title(Title2.TitleType.MAIN, fragment.title)),
            images = fragment.teaserImages.filterNotNull().map {
                // Each teaser image carries two HEX accents: the light colour as VIBRANT and the
                // dark colour as DARK_VIBRANT, in that order.
                Image(
                    type = Image.ImageType.fromRawValue(it.type.rawValue),
                    url = it.url,
                    accentsColors = listOf(
                        Image.AccentColor(
                            listOf(Image.ColorValue(it.lightAccentColor, Image.ColorValue.ValueType.HEX)),
                            Image.AccentColor.ColorType.VIBRANT
                        ),
                        Image.AccentColor(
                            listOf(Image.ColorValue(it.darkAccentColor, Image.ColorValue.ValueType.HEX)),
                            Image.AccentColor.ColorType.DARK_VIBRANT
                        )
                    ),
                    labels = null
                )
            },
            description = fragment.description,
            relatedPathText = fragment.relatedPathText,
            relatedPath = fragment.relatedPath,
            path = fragment.path,
            information = fragment.information,
            brands = fragment.teaserBrands.filterNotNull().map { it.toTeaserBrand() },
            startTime = fragment.teaserStartDate?.let { Date(it.toLong()) } ?: Date(),
            endTime = fragment.teaserEndDate?.let { Date(it.toLong()) } ?: Date(),
            keywords = fragment.keywords.filterNotNull(),
            isSports = fragment.teaserBrands.filterNotNull().any { brand ->
                brand.livestream?.liveStreamGroups?.filterNotNull()?.any { group ->
                    SportType.fromName(group.name) == SportType.SPORTS
                } ?: false
            },
            label = fragment.label,
            type = TeaserType.PAGE_TEASER
        )
    }

    /**
     * Brand logo gets a single VIBRANT accent. Quality falls back to "SD", also for a raw
     * value that is not a StreamQuality constant.
     */
    private fun PageTeaserCoverFragment.TeaserBrand.toTeaserBrand(): Brand {
        // The brand's livestream groups are resolved to SportType values per name, and markings
        // through ProductTier.fromName; both stay null when the livestream or list is missing.
        return Brand(
            id = this.id,
            titles = listOf(Title(Title2.TitleType.MAIN, this.title)),
            streams = listOf(
                Stream(
                    id = this.livestream?.id ?: "",
                    quality = StreamQuality.fromString(this.livestream?.quality?.rawValue) ?: StreamQuality.SD,
                    liveStreamGroups = this.livestream?.liveStreamGroups?.filterNotNull()?.map { group ->
                        SportType.fromName(group.name)
                    }
                )
            ),
            channelId = this.id,
            liveAgofCode = this.livestream?.agofCode,
            images = listOf(
                Image(
                    type = Image.ImageType.BRAND_LOGO,
                    url = this.logo.url,
                    accentsColors = listOf(
                        Image.AccentColor(
                            listOf(Image.ColorValue(this.logo.accentColor, Image.ColorValue.ValueType.HEX)),
                            Image.AccentColor.ColorType.VIBRANT
                        )
                    ),
                    labels = null
                )
            ),
            markings = this.livestream?.markings?.filterNotNull()?.map {
                // The stream id falls back to an empty string when there is no livestream.
                ProductTier.fromName(it.name)
            },
            logoOpacityPercentage = this.logoOpacity
        )
    }
}
