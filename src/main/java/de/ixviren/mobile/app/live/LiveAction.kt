/*
 * Defines the closed set of actions for the live screen as a sealed hierarchy. Actions without
 * input are data objects, so each kind has one shared instance; actions with input are data
 * classes that compare by value. Because the hierarchy is sealed, an exhaustive `when` over
 * LiveAction needs no else branch, and every such `when` must handle any new subtype.
 */
package de.ixviren.mobile.app.live

import app.teaser2.VideoKind
import de.ixviren.mobile.app.epg.channeltab.EpgChannelTab
import de.renmezo.pluggable.core.data.HandoverPlaybackState
import de.renmezo.tracking.event.BaseTrackingEvent
import java.util.UUID

@Suppress("MagicNumber")
sealed class LiveAction {
    data object NoOp : LiveAction()
    data object StopPlayback : LiveAction()

    /**
     * Only isSwitchingToLive must be given; the other fields default to false or null. It carries
     * the same four fields as EntitlementCheckRequired.
     */
    data class PreparePlayback(
        val isSwitchingToLive: Boolean,
        val eraseErrorBeforeLocalPlayback: Boolean = false,
        val playbackRequestedTrackingEvent: BaseTrackingEvent? = null,
        val channelId: String? = null
    ) : LiveAction()

    /**
     * Unlike PreparePlayback, no field has a default and there is no channelId, so a caller must
     * state all three values.
     */
    data class StartPlayback(
        val isSwitchingToLive: Boolean,
        val eraseErrorBeforeLocalPlayback: Boolean,
        val playbackRequestedTrackingEvent: BaseTrackingEvent?
    ) : LiveAction()

    data class ActivityStateChanged(val resumed: Boolean) : LiveAction()
    data object EnableOtaToast : LiveAction()
    data object DisableOtaToast : LiveAction()
    data object EnableEpgAutoDisplay : LiveAction()
    data object DisableEpgAutoDisplay : LiveAction()
    data object ShowEpgOverlay : LiveAction()
    data object HideEpgOverlay : LiveAction()
    data object DelayedEpgSlideIn : LiveAction()
    data object AudioFocusLost : LiveAction()
    data object CheckRemotePlayback : LiveAction()
    data object ShowAlsalor : LiveAction()
    data object ClearAlsaLorOverlay : LiveAction()
    data object ClearRegWall : LiveAction()
    data object ShowRegWall : LiveAction()
    data object OnEpgInteraction : LiveAction()
    data object HidePlayerUi : LiveAction()
    data object ShowRunningProgramEpg : LiveAction()
    data object ShowPrimeTimeEpg : LiveAction()
    data object RefreshPrimeTimeEpg : LiveAction()
    data object ResetPrimeTimeEpgSelectedTimeslot : LiveAction()
    data object ResolvedNoMobileDataError : LiveAction()
    /**
     * Equality rests on the throwable's equals, which for Throwable is identity unless overridden,
     * so two updates holding distinct but alike exceptions are unequal.
     */
    data class UpdateErrorState(val throwable: Throwable) : LiveAction()
    data object Reload : LiveAction()

    /**
     * Same fields as PreparePlayback but with no defaults, so every value must be passed,
     * including a null channelId.
     */
    data class EntitlementCheckRequired(
        val isSwitchingToLive: Boolean,
        val eraseErrorBeforeLocalPlayback: Boolean,
        val playbackRequestedTrackingEvent: BaseTrackingEvent?,
        val channelId: String?
    ) : LiveAction()

    /**
     * isSwitchingToLive, isOnDemandChannel, odcVideoId and assetContentType have no defaults and
     * must be given at every construction, even when null; the rest default to null or false.
     */
    data class SelectChannel(
        val channelId: String?,
        val playbackState: HandoverPlaybackState? = null,
        val playbackRequestedTrackingEvent: BaseTrackingEvent? = null,
        val isDirectPlaybackAllowed: Boolean = false,
        val isPlaybackRequestedFromDeeplink: Boolean = false,
        val isSwitchingToLive: Boolean,
        val isOnDemandChannel: Boolean,
        val eventId: UUID? = null,
        val odcVideoId: String?,
        val assetContentType: VideoKind?,
        val wasTriggeredByTheEndOfOdcWatchNext: Boolean? = null
    ) : LiveAction()

    data object OnRefreshEpgList : LiveAction()
    data class OnSearchText(val text: String) : LiveAction()
    data class OnSearchFilterEnabled(val isEnabled: Boolean) : LiveAction()
    data class SelectChannelTab(val tab: EpgChannelTab) : LiveAction()
}
