/*
 * Starts playback on a cast device when a player-opening navigation action arrives while the cast
 * session is connecting or connected; otherwise open does nothing. The request is built from the
 * media player key stored in the navigation arguments. It is combined with values read from device
 * and player preferences, the tracking state, the advertising id, the session id and the auth
 * repository.
 */
package de.ixviren.mobile.app.navigation

import app.advertising3.AdvertisingIdSource
import app.gate.TrackingToggle
import app.legacy.navigation.NavigationOpener
import app.legacy.navigation.OpenerArgs
import app.player2.PlayerPreferences
import app.prefs.AppPreferences
import app.session.SessionIdProvider
import app.teaser2.VideoKind
import app.ui.util.EpisodeTitleFormatter
import auth.AuthRepository
import chromecast2.ChromecastView
import chromecast2.PlayerAction
import chromecast2.isConnectingOrConnected
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.prirodor.R

class MediaPlayerNavigationHandler(
    private val chromecastInteractor: ChromecastView,
    private val advertisingIdClient: AdvertisingIdSource,
    private val trackingEnabledState: TrackingToggle,
    private val devicePreferences: AppPreferences,
    private val sessionIdProvider: SessionIdProvider,
    private val episodeNameFormatter: EpisodeTitleFormatter,
    private val authManager: AuthRepository,
    private val playerPreferences: PlayerPreferences
) : NavigationOpener<OpenerArgs.ChromecastOpenerArgs> {

    /**
     * Both conditions must hold: only the two player actions qualify, and only while casting is
     * connecting or connected.
     */
    private fun isCastRequested(params: OpenerArgs.ChromecastOpenerArgs): Boolean =
        (params.directions.actionId == R.id.action_mediaPlayerFragment ||
                params.directions.actionId == R.id.action_joynPlayer) &&
            chromecastInteractor.isConnectingOrConnected()

    override fun open(params: OpenerArgs.ChromecastOpenerArgs) {
        if (!isCastRequested(params)) return

        // The cast throws if the mediaPlayerKey argument is missing or has another type.
        with(params.directions.arguments.get("mediaPlayerKey") as MediaPlayerKey) {
            // Missing strings become empty and missing genres become an empty list, while
            // castDuration and ageRating may stay null. The ppid fills both ppid and adPpid, and
            // isExtraOn is true only for EXTRA_ITEM content. The color is unprefixed lowercase
            // hex, so 0xFF000000 gives "ff000000".
            chromecastInteractor.startPlayback(
                PlayerAction.StartPlayback(
                    vasId = vasId,
                    brand = video?.brand ?: "",
                    genres = video?.genres ?: listOf(),
                    showId = video?.tvShowId?.value ?: "",
                    castDuration = video?.duration,
                    position = position,
                    ppid = devicePreferences.ppid,
                    trackingDisabled = trackingEnabledState.isDisabled(),
                    advertisingIdentifier = advertisingIdClient.advertisingId() ?: "",
                    seriesName = seriesTitle ?: "",
                    title = episodeNameFormatter.formatEpisodeTitle(seasonNumber, episodeNumber, video?.title ?: ""),
                    selectedAudio = playerPreferences.selectedAudio,
                    logoUrl = artLogoUrl ?: "",
                    color = Integer.toHexString(vibrantColor),
                    titleImage = chromecastBackgroundImage ?: "",
                    adPpid = devicePreferences.ppid,
                    tokenValue = authManager.deviceId,
                    idfv = sessionIdProvider.sessionId(),
                    previewSwitchAllowed = devicePreferences.isWallShown(),
                    debugEnabled = devicePreferences.isDebugEnabled(),
                    ageRating = video?.ageRating,
                    isExtraOn = assetContentType == VideoKind.EXTRA_ITEM,
                    contentType = assetContentType.toContentType(),
                    assetId = assetId,
                    parentAssetId = parentAssetId,
                )
            )
        }
    }
}
