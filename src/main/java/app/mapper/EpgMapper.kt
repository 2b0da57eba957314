/*
 * Maps an EPG fragment into either a LiveBroadcast content item or an EpgEntry for a livestream.
 * toContentItem derives its own brand from the fragment's livestream and converts times to Date.
 * toLivestream instead takes brand, quality and flags ready-made from its caller and keeps times
 * as raw longs.
 */
package app.mapper

import de.ixviren.graphql.schema.fragment.EpgFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import epg.model.EpgEntry
import app.model2.LiveBroadcast
import app.model2.Tier
import java.util.Date

object EpgMapper {

    fun toContentItem(epgFragment: EpgFragment): LiveBroadcast {
        val livestream = epgFragment.livestream
        val livestreamFragment = livestream?.livestreamFragment

        // The brand comes from the livestream fragment, which may be null when the fragment has no
        // livestream.
        val brandPlaceholder = LivestreamBrandMapper.map(livestreamFragment)

        val id = epgFragment.id
        // Stays null when there is no livestream fragment or no markings; null entries are
        // dropped.
        val marking = livestreamFragment?.markings
            ?.filterNotNull()
            ?.map { Tier.findByName(it.name) }

        val brand = listOf(brandPlaceholder)
        // Each non-null image carries two hex accent colors: the light one as VIBRANT, the dark
        // one as DARK_VIBRANT.
        val images : List<Image> = epgFragment.images.filterNotNull().map { graphQlImage ->
            Image(
                Image.ImageType.fromRawValue(graphQlImage.type.rawValue),
                graphQlImage.url,
                listOf(
                    Image.AccentColor(
                        colors = listOf(Image.ColorValue(graphQlImage.lightAccentColor, Image.ColorValue.ValueType.HEX)),
                        type = Image.AccentColor.ColorType.VIBRANT
                    ),
                    Image.AccentColor(
                        colors = listOf(Image.ColorValue(graphQlImage.darkAccentColor, Image.ColorValue.ValueType.HEX)),
                        type = Image.AccentColor.ColorType.DARK_VIBRANT
                    )
                )
            )
        }
        val startDate = Date(epgFragment.startDate)
        // An end of 0 is read as no end and becomes null, while the start is always converted, so
        // a 0 start gives the epoch.
        val endDate = epgFragment.endDate.takeIf { it != 0L }?.let { Date(it) }

        val titles = listOf(Title2(Title2.TitleType.MAIN, epgFragment.title))
        val descriptions = epgFragment.secondaryTitle

        return LiveBroadcast(
            id = id,
            brands = brand,
            images = images,
            titles = titles,
            markings = marking,
            startTime = startDate,
            endTime = endDate,
            subTitle = descriptions
        )
    }

    fun toLivestream(
        fragment: EpgFragment,
        brand: Brand,
        quality: StreamQuality,
        vibrantColor: Int?,
        isEventStream: Boolean,
        isSportsLivestream: Boolean,
        isPublicValueLivestream: Boolean,
        liveStreamLogoImage: Image?
    ): EpgEntry {

        val title = fragment.title
        val targetSecondaryTitle = fragment.secondaryTitle

        // Images here carry no accent colors; the list is mutable so the livestream logo can be
        // appended after them.
        val linearImages: MutableList<Image> = fragment.images
                .filterNotNull()
                .map { graphQlImage ->
                    Image(
                            Image.ImageType.fromRawValue(graphQlImage.type.rawValue),
                            graphQlImage.url
                    )
                }.toMutableList()

        liveStreamLogoImage?.let {
            linearImages += it
        }

        // Unlike toContentItem, a 0 end time passes through unchanged.
        val startDate: Long = fragment.startDate
        val endDate: Long = fragment.endDate

        // The unnamed false fills the parameter between streamQuality and vibrantColor by
        // position.
        return EpgEntry(
                title = title,
                subTitle = targetSecondaryTitle,
                brand = brand,
                startTime = startDate,
                endTime = endDate,
                streamQuality = quality,
                false,
                vibrantColor = vibrantColor,
                images = linearImages,
                isEventStream = isEventStream,
                isSports = isSportsLivestream,
                isPublicValueStream = isPublicValueLivestream
        )
    }
}
