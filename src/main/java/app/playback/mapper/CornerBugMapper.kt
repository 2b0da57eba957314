/*
 * Builds an optional sticky corner logo for playback. mapToCornerBug picks the content details,
 * plus the channel logo URL for on-demand channel content. buildCornerBug requires the CORNER_BUG
 * tag, and buildLogo turns a non-empty URL into an image with the ArtLogo210x86 spec. A missing
 * tag, a null URL or an empty URL yields null, and live channel content always yields null.
 */
package app.playback.mapper

import app.catalog2.Content
import app.catalog2.ProductFeature
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaylistPlaybackContent
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage
import playback3.PlaybackInputData
import playback4.StickyCornerLogo

/**
 * Maps [PlaybackInputData] input to [StickyCornerLogo] specs.
 */
class CornerBugMapper {

    private fun buildLogo(logoUrl: String?): AvatarImage? {
        if (logoUrl.isNullOrEmpty()) {
            return null
        }
        return AvatarImage.urlWithProfile(logoUrl, ImageSpec.ArtLogo210x86)
    }

    private fun buildCornerBug(
        asset: Content.ContentDetails,
        logoUrl: String? = null
    ): StickyCornerLogo? {
        if (!asset.tags.contains(ProductFeature.CORNER_BUG)) {
            return null
        }
        // An explicit logoUrl wins over the brand logo. For example, an on-demand channel with a
        // channel logo uses that logo even if the asset's brand has one.
        val brandUrl = logoUrl ?: asset.brand?.logoUrl
        val logo = buildLogo(brandUrl) ?: return null
        return StickyCornerLogo(logo)
    }

    fun mapToCornerBug(input: PlaybackInputData): StickyCornerLogo? {
        return when (val content = input.content) {
            is OnDemandPlaybackContent -> buildCornerBug(
                asset = content.asset
            )
            is PlaylistPlaybackContent -> buildCornerBug(
                asset = content.asset
            )
            is LiveChannelPlaybackContent -> null
            is OnDemandChannelPlaybackContent -> buildCornerBug(
                asset = content.program.asset,
                logoUrl = content.channel.logoUrl
            )
        }
    }
}
