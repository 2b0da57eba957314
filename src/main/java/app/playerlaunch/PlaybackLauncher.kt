/*
 * Turns playback requests into either a call on the playback service or a navigation to a player
 * screen. Every public entry point ends in startPlayback. openJoynPlayer builds a media player key
 * and passes it to openMediaPlayer, which builds a request with toRequest. openPlaybackRequest and
 * updatePlaybackRequest differ only in the deeplink value they pass. With the omni-player flag on,
 * the key becomes a playlist or on-demand identifier for the service; otherwise feature flags pick
 * a direction, and navigation is delegated to Chromecast while a session is connecting or
 * connected.
 */
package app.playerlaunch

import app.core2.isNotNullOrEmpty
import app.legacy.navigation.NavigationController
import app.teaser2.VideoKind
import app.timing2.PerformanceMetric
import cast.request.PlaybackIdentifier
import chromecast2.ChromecastView
import chromecast2.isConnectingOrConnected
import config.FeatureFlags
import de.ixviren.legacy.navigation.JoynPlayerContentType
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.mediaplayer.MediaPlayerDataMapper
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.ixviren.mobile.app.playback.PlaybackController
import de.ixviren.mobile.app.playback.PlaybackNavRequest
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import flags.FeatureFlag
import javax.inject.Provider
import app.model2.ExtraType
import playback2.PlaybackController as PlaybackController2
import playback2.PlaybackRequestArgs
import app.tracking.EventTracker

/**
 * Opens the player, either through the playback service or by navigating to a player screen.
 */
class PlaybackLauncher(
    private val navigator: NavigationController,
    private val featureFlags: FeatureFlags,
    private val directionsBuilder: DirectionsBuilder,
    private val playbackService: Provider<PlaybackController2>,
    private val bottomNavController: BottomNavController,
    private val chromecastInteractor: Provider<ChromecastView>,
    private val joynPlayerDataCreator: MediaPlayerDataMapper
) : PlaybackController {

    /**
     * A key counts as a playlist when its type is PLAYLIST_ITEM or it carries any playlist item
     * type. For example, an EPISODE key with playlistItemType EXTRA_TYPE_CLIP still becomes
     * Playlist, keyed by its parent id.
     */
    private fun buildRequestKey(mediaPlayerKey: MediaPlayerKey): PlaybackIdentifier {
        return if (mediaPlayerKey.assetContentType == VideoKind.PLAYLIST_ITEM ||
            mediaPlayerKey.playlistItemType != null
        ) {
            // A missing parent id gives an empty playlist id rather than an error.
            PlaybackIdentifier.Playlist(
                playlistId = mediaPlayerKey.parentAssetId ?: "",
            )
        } else {
            PlaybackIdentifier.OnDemand(
                assetId = mediaPlayerKey.assetId,
            )
        }
    }

    /**
     * Trailer and Highlight both map to EXTRA_ITEM and Unknown falls back to MOVIE, so this
     * mapping cannot be reversed.
     */
    private fun toContentType(contentType: JoynPlayerContentType): VideoKind {
        return when (contentType) {
            JoynPlayerContentType.Trailer -> VideoKind.EXTRA_ITEM
            JoynPlayerContentType.Movie -> VideoKind.MOVIE
            JoynPlayerContentType.Episode -> VideoKind.EPISODE
            JoynPlayerContentType.Live -> VideoKind.LIVESTREAM
            JoynPlayerContentType.Compilation -> VideoKind.COMPILATION_ITEM
            JoynPlayerContentType.SportsMatch -> VideoKind.SPORTS_MATCH
            JoynPlayerContentType.Highlight -> VideoKind.EXTRA_ITEM
            JoynPlayerContentType.Playlist -> VideoKind.PLAYLIST_ITEM
            JoynPlayerContentType.Unknown -> VideoKind.MOVIE
        }
    }

    private fun startPlayback(request: PlaybackNavRequest, isDeeplink: Boolean) {
        // On this path the nav controller lookup, the click-to-play metric and the Chromecast
        // check are all skipped.
        if (featureFlags.isEnabled(FeatureFlag.OMNI_PLAYER_FOR_VOD)) {
            val key = buildRequestKey(request.mediaPlayerKey)
            val requestArgs = PlaybackRequestArgs.build {
                setDeeplink(isDeeplink)
            }
            return playbackService.get().startPlayback(key, requestArgs)
        }
        // Without a current nav controller the request is dropped and nothing is reported.
        val navController = bottomNavController.getNavController() ?: return
        // The new player always takes the joyn direction. Otherwise the media player direction is
        // preferred, falling back to the joyn one when it is null.
        val navResult = if (usesNewVodPlayer(request.mediaPlayerKey)) {
            request.joynPlayerDirection
        } else {
            request.mediaPlayerDirection ?: request.joynPlayerDirection
        }
        // The click-to-play metric is started only on the navigation path.
        EventTracker.start(PerformanceMetric.ClickToPlayMetric.key)
        val chromecast = chromecastInteractor.get()
        // throttle is always true for navigations made here.
        navigator.navigate(navController, navResult, delegateToChromecast = chromecast.isConnectingOrConnected, throttle = true)
    }

    private fun usesNewVodPlayer(mediaPlayerKey: MediaPlayerKey): Boolean {
        // This gate is checked first: when it is off, no content type uses the new player,
        // whatever ENABLE_VOD_NEW_PLAYER says.
        if (!featureFlags.isEnabled(FeatureFlag.NEW_PLAYER_GATE)) {
            return false
        }
        return when (mediaPlayerKey.assetContentType) {
            VideoKind.MOVIE, VideoKind.EPISODE,
            VideoKind.COMPILATION_ITEM, VideoKind.SPORTS_MATCH,
            VideoKind.EXTRA_ITEM,
            -> featureFlags.isEnabled(FeatureFlag.ENABLE_VOD_NEW_PLAYER)
            // Playlist items are decided by their item type instead of their content type.
            VideoKind.PLAYLIST_ITEM -> {
                usesNewPlaylistPlayer(mediaPlayerKey)
            }
            // Live streams never use the new player.
            VideoKind.LIVESTREAM -> false
        }
    }

    /**
     * Extra and compilation playlist items use the new player only when the flag is on
     * and they have a parent asset id. Other playlist items never do.
     */
    private fun usesNewPlaylistPlayer(mediaPlayerKey: MediaPlayerKey): Boolean {
        // A key with no playlist item type returns false before any branch is tried. For example,
        // EXTRA_TYPE_TRAILER with the flag on and parentAssetId "abc" gives true, and an empty
        // parent id gives false.
        return when (mediaPlayerKey.playlistItemType ?: return false) {
            ExtraType.EXTRA_TYPE_CLIP,
            ExtraType.EXTRA_TYPE_HIGHLIGHTS,
            ExtraType.EXTRA_TYPE_TRAILER,
            ExtraType.COMPILATION_ITEM_TYPE,
            -> featureFlags.isEnabled(FeatureFlag.ENABLE_VOD_NEW_PLAYER) &&
                mediaPlayerKey.parentAssetId.isNotNullOrEmpty()
            ExtraType.OTHER -> false
        }
    }

    override fun openJoynPlayer(joynPlayerData: JoynPlayerData) {
        // A playlist reuses its own asset id as the parent id and is tagged OTHER.
        // usesNewPlaylistPlayer then returns false for it, while buildRequestKey still treats it
        // as a playlist keyed by that id.
        val isPlaylist = joynPlayerData.contentType == JoynPlayerContentType.Playlist
        openMediaPlayer(
            MediaPlayerKey.empty().copy(
                assetId = joynPlayerData.assetId,
                assetContentType = toContentType(joynPlayerData.contentType),
                parentAssetId = if (isPlaylist) joynPlayerData.assetId else null,
                playlistItemType = if (isPlaylist) ExtraType.OTHER else null,
            ),
        )
    }

    /**
     * Direct requests are never marked as deeplinks.
     */
    override fun openPlaybackRequest(request: PlaybackNavRequest) {
        startPlayback(request, false)
    }

    override fun openMediaPlayer(mediaPlayerKey: MediaPlayerKey) {
        val request = toRequest(mediaPlayerKey)
        openPlaybackRequest(request)
    }

    /**
     * Updates are passed on as deeplinks; the flag only reaches the request args on the
     * omni-player path.
     */
    override fun updatePlaybackRequest(request: PlaybackNavRequest) {
        startPlayback(request, true)
    }

    /**
     * Both directions are built for every key, so startPlayback can choose between them without
     * rebuilding anything.
     */
    fun toRequest(mediaPlayerKey: MediaPlayerKey): PlaybackNavRequest {
        val joynPlayerData = joynPlayerDataCreator.toJoynPlayerData(mediaPlayerKey)
        val joynPlayerDirection =
            directionsBuilder.buildJoynPlayerFragmentDirections(joynPlayerData, mediaPlayerKey)
        val mediaPlayerDirection =
            directionsBuilder.buildMediaPlayerFragmentDirections(mediaPlayerKey = mediaPlayerKey)

        return PlaybackNavRequest(
            mediaPlayerKey = mediaPlayerKey,
            joynPlayerDirection = joynPlayerDirection,
            mediaPlayerDirection = mediaPlayerDirection,
        )
    }
}
