/*
 * Decides whether authentication must interrupt picture-in-picture playback and, if so, describes
 * the blocking screen. restriction() returns Restricted only when there is current content
 * (previews included) and main playback is in PiP mode. Otherwise it returns NotRestricted. The
 * two callbacks in Restricted share a local flag per call. onFinish sets the flag and releases the
 * player, and unblockingAction later restarts the same content only when that flag was set.
 */
package authentication

import app.auth.flow.Restriction
import de.ixviren.mobile.authentication.AuthenticationResult
import app.auth.flow.RestrictionProvider
import app.catalog2.Asset
import app.catalog2.AssetType
import app.catalog2.getHeroLandscape
import app.catalog2.getHeroPortrait
import app.catalog2.getLiveStill
import app.catalog2.getPrimary
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import cast.request.PlaylistPlaybackContent
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource2
import de.renmezo.prirodor.R
import resources.ResourceProvider
import playback2.PlaybackController
import playback2.PlaybackUtils

class PipAuthenticationGuard(
    private val service: PlaybackController,
    private val resourceProvider: ResourceProvider,
) : RestrictionProvider {

    /**
     * Each content kind keeps its images in a different place. Live channel content can lack a
     * program, which gives null and therefore no artwork.
     */
    private fun resolveArtwork(content: PlaybackContent): MediaSource2? {
        val assetImages: Map<AssetType, Asset>? = when (content) {
            is OnDemandPlaybackContent -> content.asset.images
            is OnDemandChannelPlaybackContent -> content.program.metadata.images
            is LiveChannelPlaybackContent -> content.program?.images
            is PlaylistPlaybackContent -> content.asset.images
        }
        return assetImages?.let {
            // Tries hero portrait first, then hero landscape, primary and live still. The result
            // can still be null when the map has none of these, and it is passed on as it is.
            val image = getHeroPortrait(it)
                ?: getHeroLandscape(it)
                ?: getPrimary(it)
                ?: getLiveStill(it)

            MediaSource2.urlWithProfile(image, ImageSpec.Original)
        }
    }

    override fun restriction(): Restriction {
        // This content is captured once. A later restart replays it, not whatever is playing at
        // that time.
        val currentContent = service.getCurrentContent(includingPreviews = true)
        // Set when the player was released for this restriction; only then is playback restarted afterwards.
        var released = false

        // Both conditions must hold. Content outside PiP mode, or no content at all, leaves
        // authentication unrestricted.
        return if (currentContent != null && PlaybackUtils.isMainPlaybackInPipMode(service)) {
            Restriction.Restricted(
                background = resolveArtwork(currentContent),
                title = resourceProvider.getString(R.string.authentication_guard_pip_pause_title),
                message = resourceProvider.getString(R.string.authentication_guard_pip_pause_message),
                actionText = resourceProvider.getString(R.string.authentication_guard_pip_pause_action),
                onFinish = { released = true; service.release() },
                unblockingAction = { onAuthResult(released, currentContent, it) },
            )
        } else {
            Restriction.NotRestricted
        }
    }

    /**
     * `released` is the flag value captured at the moment unblockingAction runs. It is true only
     * if this restriction's onFinish ran first.
     */
    private fun onAuthResult(released: Boolean, content: PlaybackContent, result: AuthenticationResult) {
        // Playback restarts only when this guard stopped it and nothing else has started main
        // playback since, so a second session is not started.
        if (released && !PlaybackUtils.isMainPlaybackActive(service)) {
            service.startPlayback(PlaybackIdentifier.ContentIdentifier(content))
        }
    }
}
