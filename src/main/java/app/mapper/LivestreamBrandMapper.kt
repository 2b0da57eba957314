/*
 * Builds a Brand from a livestream fragment that may be null, tolerating a missing value at every
 * level. Missing ids become empty strings, and other missing fields stay null. The result always
 * carries one logo, one main title and one stream, and the stream's markings are converted to
 * tiers.
 */
package app.mapper

import app.model2.Stream
import app.model2.Tier
import de.ixviren.graphql.schema.fragment.LivestreamFragment
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand

object LivestreamBrandMapper : ResponseMapper<LivestreamFragment?, Brand> {

    private fun mapQuality(livestreamFragment: LivestreamFragment?): StreamQuality {
        // A missing fragment or quality, or one that names no StreamQuality constant, falls back
        // to "SD".
        val quality = livestreamFragment?.quality?.rawValue ?: "SD"

        return StreamQuality.fromString(quality) ?: StreamQuality.SD
    }

    override fun map(fragment: LivestreamFragment?): Brand {
        val id = fragment?.brand?.id ?: ""
        val logoUrl = fragment?.brand?.logo?.url
        // logoArray and accentColor read the same field: the first goes into the logo, and the
        // second becomes the brand's vibrantColor.
        val logoArray = fragment?.brand?.logo?.accentColor

        val logo = listOf(createBrandLogo(logoUrl, logoArray))
        // This is the same value as id and is passed on as channelId.
        val brandId = fragment?.brand?.id ?: ""
        val accentColor = fragment?.brand?.logo?.accentColor
        val streamId = fragment?.id.orEmpty()
        // tiers stays null, not empty, when the fragment or its markings are missing, and null
        // markings are skipped.
        val tiers = fragment?.markings?.filterNotNull()?.map { Tier.findByName(it.name) }

        val qualityEnum = mapQuality(fragment)

        val streams = listOf(Stream(
            id = streamId,
            images = null,
            quality = qualityEnum,
            entitlements = null,
            streamMarkings = tiers
        ))
        val mainTitle = fragment?.brand?.title
        val title = listOf(Title(type = Title2.TitleType.MAIN, text = mainTitle))
        val gracenoteId = fragment?.gracenoteId

        return Brand(
            id = id,
            titles = title,
            images = logo,
            channelId = brandId,
            vibrantColor = accentColor,
            streams = streams,
            gracenoteId = gracenoteId
        )
    }
}
