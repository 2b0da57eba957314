/*
 * Builds the optional brand and product-placement ad layout for playback, either from a downloaded
 * entry or from the current playback content. Both paths return null when there is neither a logo
 * nor a product placement flag. Otherwise they pass the logo image, if any, and the flag to
 * AdLayout. Downloaded entries use a file image source, and online content uses a URL image with
 * the ArtLogo210x86 spec.
 */
package app.playback.mapper

import app.catalog2.Clip
import app.catalog2.CompilationItem
import app.catalog2.Episode
import app.catalog2.Extra
import app.catalog2.Movie
import app.download.DownloadEntry
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaylistPlaybackContent
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage
import text.UiText
import playback3.PlaybackInputData
import playback4.AdLayout

/**
 * Maps [PlaybackInputData] input to [AdLayout] UI model.
 */
class PosterInfoMapper {

    fun mapItem(item: DownloadEntry): AdLayout? {
        val isProductPlacement = item.productPlacement
        // An empty brand logo counts as no logo. For example, "" with productPlacement false
        // returns null.
        val logoUrl = item.brandLogo.ifEmpty { null }
        if (logoUrl == null && !isProductPlacement) {
            return null
        }
        val logoImageSource = logoUrl?.let { AvatarImage.file(it) }
        return AdLayout(logoImageSource, isProductPlacement, null)
    }

    fun mapPlayerInfo(input: PlaybackInputData): AdLayout? {
        // For on-demand channel content the program's brand logo wins, with the channel logo as
        // fallback. Live channel content has neither a logo nor details.
        val (logoUrl, contentDetails) = when (val content = input.content) {
            is OnDemandChannelPlaybackContent -> Pair(
                first = content.program.asset.brand?.logoUrl ?: content.channel.logoUrl,
                second = content.program.asset
            )
            is OnDemandPlaybackContent -> Pair(
                first = content.asset.brand?.logoUrl,
                second = content.asset
            )
            is LiveChannelPlaybackContent -> Pair(
                first = null,
                second = null
            )
            is PlaylistPlaybackContent -> Pair(
                first = content.asset.brand?.logoUrl,
                second = content.asset
            )
        }
        // Only these five catalog types carry a placement flag. Anything else, including the null
        // details of live content, counts as false.
        val isProductPlacement = when (contentDetails) {
            is Movie -> contentDetails.productPlacement
            is Episode -> contentDetails.productPlacement
            is Clip -> contentDetails.productPlacement
            is Extra -> contentDetails.productPlacement
            is CompilationItem -> contentDetails.productPlacement
            else -> false
        }
        // A product placement with no usable logo still produces a layout, with a null image
        // source.
        if (!logoUrl.isNullOrEmpty() || isProductPlacement) {
            val logoSource = when {
                logoUrl.isNullOrEmpty() -> null
                else -> AvatarImage.urlWithProfile(logoUrl, ImageSpec.ArtLogo210x86)
            }
            // The placement text is the brand title, or null when there are no details or no
            // brand.
            val productPlacementText = contentDetails?.brand?.title?.let { UiText.of(it) }
            return AdLayout(
                logoImageSource = logoSource,
                isProductPlacement = isProductPlacement,
                productPlacementText = productPlacementText
            )
        }
        return null
    }

}
