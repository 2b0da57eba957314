/*
 * Hands playback of the current media player key over to a Chromecast device while a cast session
 * is connecting or connected, and feeds video and player sizes to a picture-in-picture controller.
 * MediaPlayerKeyMappingFlow turns each Chromecast state emission into the fragment's current key.
 * MediaPlayerKeyCollector consumes those keys, builds a start-playback action from the key plus
 * the fragment's injected services, and then closes the local player. The nested classes reach
 * into the fragment's injected fields, playerData and view lifecycle, so they must only be
 * collected after injection and while the fragment's view exists.
 */
package de.ixviren.mobile.app.mediaplayer

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.pip.PipController
import chromecast2.ChromecastState
import chromecast2.PlayerAction
import chromecast2.isConnectingOrConnected
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.VideoSize
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import episode.EpisodeNameFormatter
import app.teaser2.VideoKind
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class JoynPlayerFragment : Fragment() {
    /**
     * Created lazily and scoped to this fragment; its only use here is receiving the close action
     * after a cast hand-off.
     */
    private val viewModel by viewModels<de.ixviren.player.core.controller.JoynPlayerController>()

    /**
     * All injected fields are lateinit, so reading any of them before Hilt injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var chromecastInteractor: ChromecastInteractor
    @Inject
    lateinit var episodeNameFormatter: EpisodeNameFormatter
    @Inject
    lateinit var sessionIdProvider: SessionIdProvider
    @Inject
    lateinit var advertisingIdClient: AdvertisingIdClient
    @Inject
    lateinit var trackingEnabledState: TrackingEnabledState
    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var userSessionManager: UserSessionManager
    @Inject
    lateinit var devicePreferences: DevicePreferences
    @Inject
    lateinit var playerPreferences: PlayerPreferences

    // 1. Maps Chromecast state changes to the current media player key while casting
    class MediaPlayerKeyMappingFlow(
        private val chromecastStateFlow: Flow<ChromecastState>,
        private val fragment: JoynPlayerFragment
    ) : Flow<MediaPlayerKey> {
        /**
         * The emitted state value is not inspected; each emission only triggers a fresh read of
         * the interactor's connection flag and of playerData at that moment.
         */
        override suspend fun collect(collector: FlowCollector<MediaPlayerKey>) {
            chromecastStateFlow.collect(FlowCollector { state ->
                val key = if (fragment.chromecastInteractor.isConnectingOrConnected) {
                    fragment.playerData?.mediaPlayerKey
                } else {
                    null
                }
                // Null keys, from not casting or from missing playerData, are dropped. Emitting
                // suspends until the downstream collector finishes, so keys are handled one at a
                // time.
                if (key != null) {
                    collector.emit(key)
                }
            })
        }
    }

    // 2. The UI Collector for Video Size Flow
    class VideoSizeFlowCollector(private val videoSizeFlow: Flow<VideoSize>, private val pip: PipController) {
        /**
         * Suspends until the flow completes or the calling coroutine is cancelled, forwarding
         * every size in arrival order.
         */
        suspend fun collectSizes() {
            videoSizeFlow.collect {
                pip.updateVideoSize(it)
            }
        }
    }

    // 3. The UI Collector for Player Size Flow
    class PlayerSizeFlowCollector(private val playerSizeFlow: Flow<Any>, private val pip: PipController) {
        suspend fun collectSizes() {
            playerSizeFlow.collect {
                pip.updatePlayerSize(it)
            }
        }
    }

    // 4. The UI Collector for Core Flow + Interactor
    class MediaPlayerKeyCollector(
        private val mappingFlow: Flow<MediaPlayerKey>,
        private val fragment: JoynPlayerFragment
    ) {
        suspend fun collectKeys() {
            mappingFlow.collect {
                val mediaPlayerKey = it
                // The empty key is skipped entirely, so neither a cast action nor the close action
                // is sent for it.
                if (mediaPlayerKey == MediaPlayerKey.empty()) {
                    return@collect
                }

                // True when the device setting is on, or when the current session is VIP and not
                // opted out; the session is only read when the first check is false. Example:
                // setting off, VIP, no opt-out gives true.
                val isCasting = fragment.devicePreferences.isWatchfullyEnabled() || run {
                    val session = fragment.userSessionManager.currentSession()
                    session?.isVip == true && !fragment.devicePreferences.isWatchfullyOptOut()
                }

                // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed;
                // launch returns at once, letting the close action go out before this block
                // finishes.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    val resumePosition = fragment.resolveResumePositionOf(mediaPlayerKey)
                    // Absent optional text falls back to an empty string. The colour is written as
                    // unsigned hex without leading zeros, e.g. 0xFF112233 becomes "ff112233" and
                    // 0x0000FF00 becomes "ff00".
                    fragment.chromecastInteractor.dispatch(
                        PlayerAction.StartPlayback(
                            vasId = mediaPlayerKey.vasId,
                            brand = mediaPlayerKey.video?.brand ?: "",
                            genres = mediaPlayerKey.video?.genres ?: emptyList(),
                            tvShowId = mediaPlayerKey.video?.tvShowId?.value ?: "",
                            duration = mediaPlayerKey.video?.duration,
                            jwtToken = fragment.authManager.jwtToken(),
                            resumePosition = resumePosition,
                            language = fragment.devicePreferences.language(),
                            isTrackingAuthorized = fragment.trackingEnabledState.isTrackingAuthorized(),
                            advertisingId = fragment.advertisingIdClient.advertisingId() ?: "",
                            seasonName = mediaPlayerKey.seriesTitle ?: "",
                            episodeName = fragment.episodeNameFormatter.formatEpisodeTitle(mediaPlayerKey.seasonNumber, mediaPlayerKey.episodeNumber, mediaPlayerKey.video?.title ?: ""),
                            playerLogoUrl = mediaPlayerKey.artLogoUrl ?: "",
                            vibrantColorHex = Integer.toHexString(mediaPlayerKey.vibrantColor),
                            chromecastBackgroundUrl = mediaPlayerKey.chromecastBackgroundImage ?: "",
                            sessionId = fragment.sessionIdProvider.sessionId(),
                            deviceLanguage = fragment.devicePreferences.language(),
                            appLanguage = fragment.playerPreferences.appLanguage(),
                            watchfullyEnabled = isCasting,
                            isAdTrackingAllowed = fragment.devicePreferences.isAdTrackingAllowed(),
                            ageRating = mediaPlayerKey.video?.ageRating,
                            isExtraContent = mediaPlayerKey.assetContentType == VideoKind.EXTRA_ITEM,
                            contentAssetType = mediaPlayerKey.assetContentType.toContentType(),
                            contentAssetId = mediaPlayerKey.assetId,
                            parentAssetId = mediaPlayerKey.parentAssetId
                        )
                    )
                }
                // Sent for every non-empty key right after launching the dispatch, without waiting
                // for the resume position or the cast action.
                fragment.viewModel.onUiAction(PlayerUiAction.UserInteraction.Close)
            }
        }
    }
}
