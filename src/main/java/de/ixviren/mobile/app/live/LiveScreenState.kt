/*
 * Models the live screen as a sealed state: loading, loaded, or failed. LoadedState is an
 * immutable snapshot that holds the EPG event lists, the channel and tab selection, cast and UI
 * flags, and a nested PlaybackState saying which local or remote playback phase is active. Because
 * it is a data class, any change means building a new instance, usually with copy. Its helpers
 * find the now-on-air event for a channel and decide whether that channel can be played.
 * isLocalPlaybackAllowed reads isCastingLive and playbackState together.
 */
package de.ixviren.mobile.app.live

import app.model2.StreamMode
import app.player2.PlaybackItem
import de.renmezo.pluggable.player.ui.player.PlayerViewState.PlayerError2
import app.teaser2.VideoKind
import de.ixviren.mobile.app.epg.channeltab.EpgChannelTab
import de.renmezo.pluggable.core.apollo.EpgEvent
import de.renmezo.tracking.model.Entitlement
import epg.model.EpgEntry
import java.util.Date
import java.util.UUID

sealed class LiveScreenState {

    /**
     * As a data object, it compares equal only to itself, and its toString is its plain name.
     */
    data object LoadingState : LiveScreenState()

    /**
     * Only nowOnAir is required; a fresh LoadedState starts in Initializing on the ALL_CHANNELS tab.
     */
    data class LoadedState(
        val nowOnAir: List<EpgEvent>,
        val visibleEpgEvents: List<EpgEvent> = emptyList(),
        val publicValueEpgEvents: List<EpgEvent> = emptyList(),
        val selectedChannel: String? = null,
        val selectedChannelTab: EpgChannelTab? = EpgChannelTab.ALL_CHANNELS,
        val playbackState: PlaybackState = PlaybackState.Initializing,
        val isChromecastConnected: Boolean = false,
        val isCastingLive: Boolean = false,
        val isConnectedToChromecastWebReceiver: Boolean = false,
        val nowPlaying: String? = null,
        val isFullscreen: Boolean = false,
        val userEntitlements: List<StreamMode> = emptyList(),
        val epgVisibleSince: Date? = null,
        val epgAutoDisplayEnabled: Boolean = false,
        val epgVisibilityBlocked: Boolean = false,
        val advertisingId: String? = null,
        val entitlement: Entitlement? = null,
        val error: Exception? = null,
        val isPlayingLocalAd: Boolean = false,
        val shouldShowOtaToastNextTime: Boolean = true,
        val activityResumed: Boolean? = null,
        val shouldShowEmbeddedPlayerViewError: Boolean? = false,
        val shouldShowRegWallScreen: Boolean = false,
        val shouldShowAlsaLorOverlay: Boolean = false,
        val isChannelAlsalorVisible: Boolean = false,
        val isChannelAlsalorDismissed: Boolean = false,
        val isPlaybackPaused: Boolean = false,
        val isEventIsOverScreenVisible: Boolean = false,
        val shouldShowPrimeTimeEpg: Boolean = false,
        val shouldShowPrimeTimeEpgButton: Boolean = false,
        val shouldResetPrimeTimeEpgSelectedTimeslot: Boolean = false,
        val isPlaybackRequestedFromDeeplink: Boolean = false,
        val odcAssetId: String? = null,
        val assetContentType: VideoKind? = null,
        val playbackItem: PlaybackItem? = null,
        val eventId: UUID? = null,
        val odcChannelId: String? = null,
        val searchText: String? = null,
        val isSearchFilterEnabled: Boolean = false
    ) : LiveScreenState() {

        // False only while casting live, or in the cast-VOD/idle or stopping-for-remote states;
        // every other state, including LocalPlayback, gives true.
        val isLocalPlaybackAllowed: Boolean
            get() = !(isCastingLive || playbackState is PlaybackState.CastingVodOrChromecastConnectedAndIdle ||
                playbackState is PlaybackState.StoppingLocalForRemotePlayback)

        // Returns the first match in nowOnAir order, so a later event with the same channelId is
        // never returned. It gives null for an empty list or no match. A null argument matches
        // only an event whose brand.channelId is also null.
        fun findEventByChannelId(channelId: String?): EpgEvent? {
            return nowOnAir.firstOrNull { it.brand.channelId == channelId }
        }

        // Playable when the action targets an on-demand channel or the event's program is not a plain EPG entry
        internal fun isChannelPlayable(channelId: String?, action: LiveAction.SelectChannel?): Boolean {
            val event = findEventByChannelId(channelId)
            // No matching event or a null epgProgram gives false, and an EpgEntry program gives
            // false. Any other program type gives true.
            val isInSimulcastWindow = event?.epgProgram?.let { it !is EpgEntry } ?: false

            // A null action counts as not on-demand. For example, an on-demand action on a channel
            // missing from nowOnAir still returns true.
            return action?.isOnDemandChannel == true || isInSimulcastWindow
        }

        // isLocalPlaybackAllowed checks the subtype of this state, so adding or renaming a state
        // can change whether local playback is allowed.
        sealed class PlaybackState {
            data object Initializing : PlaybackState()
            data object ReadyForLocalPlayback : PlaybackState()
            /**
             * The only playback state that carries data; the player error lives here, not in
             * LoadedState.error.
             */
            data class LocalPlayback(
                val adOrContentIsRunning: Boolean = false,
                val playerError: PlayerError2? = null,
                val shouldShowOtaToast: Boolean = false,
                val ongoingChannelLoading: Boolean = false
            ) : PlaybackState()

            /**
             * Neither this state nor RemotePlayback blocks local playback by itself; only
             * isCastingLive makes isLocalPlaybackAllowed false here.
             */
            data object ReadyForRemotePlayback : PlaybackState()
            data object RemotePlayback : PlaybackState()
            data object CastingVodOrChromecastConnectedAndIdle : PlaybackState()
            data object StoppedLocalPlayback : PlaybackState()
            /**
             * Together with CastingVodOrChromecastConnectedAndIdle, this is one of the states that
             * make isLocalPlaybackAllowed false whatever isCastingLive holds.
             */
            data object StoppingLocalForRemotePlayback : PlaybackState()
        }
    }

    /**
     * Replaces LoadedState entirely, so its fields are dropped, unlike LoadedState.error, which keeps them.
     */
    data class FailedState(val error: Throwable) : LiveScreenState()
}
