/*
 * Keeps the playback presenter's tracking calls apart from the listener that builds analytics
 * events. ListenerPlaybackTracker holds only the PlaybackListener it is given and forwards each
 * call to one listener method, reshaping the arguments where the listener takes them in another
 * form. Calls implemented as Unit are dropped. It keeps no state of its own.
 */
package playback.tracking

import cast.request.LiveChannelPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import playback2.AdAction
import playback2.AdEvent
import playback2.BottomSheetAction
import playback3.ContentLoadingErrorInput

/**
 * The playback screen presenter's tracking calls. PlaybackListener (MobilePlaybackTracker) turns them into
 * analytics events where it has an event for them; the others it does not track.
 */
interface PlaybackTracker {
    fun setContent(identifier: PlaybackIdentifier)
    fun reportFailure(request: PlaybackIdentifier)
    fun trackAdClick(action: AdAction.Click)
    fun trackChannelListClosed()
    fun trackGoLive(source: LiveChannelPlaybackContent, exitsInstantRestart: Boolean)
    fun trackOrientationToggle(isLandscape: Boolean)
    fun trackPipClicked()
    fun trackBottomSheetAction(action: BottomSheetAction)
    fun trackError(input: ContentLoadingErrorInput)
    fun trackPlay()
    fun trackPause()
    fun trackInterrupted()
    /**
     * elapsed is the startup time and playingAds says whether ads were playing at the start; the
     * listener gets all three values unchanged.
     */
    fun trackStartupTime(elapsed: Long, content: PlaybackContent, playingAds: Boolean)
    fun trackClose()
    fun trackRestart(content: PlaybackContent)
    fun trackNetworkRestriction()
    fun trackQualitySelected()
    fun trackErrorShown()
    fun trackMultiWindow(isInMultiWindow: Boolean)
    fun trackScreenLocked()
    fun trackScreenUnlocked()
    fun trackNetworkChanged(network: android.net.Network?)
}

/** The presenter's tracking, handed on to the playback listener. */
class ListenerPlaybackTracker(private val listener: PlaybackListener) : PlaybackTracker {
    override fun setContent(identifier: PlaybackIdentifier) = listener.onContentRequested(identifier)
    /**
     * Wraps the ad's click URL in an AdvertiserLinkClicked event, so every ad click is tracked as
     * a click on the advertiser's link.
     */
    override fun trackAdClick(action: AdAction.Click) = listener.onAdActionClicked(AdEvent.AdClickEvent.AdvertiserLinkClicked(action.url))
    /**
     * Failures and the closing of the channel list reach this tracker but produce no event; a
     * loading error is tracked through trackError instead.
     */
    override fun reportFailure(request: PlaybackIdentifier) = Unit
    override fun trackChannelListClosed() = Unit
    // The listener tracks true as back-to-live and false as leaving the instant restart.
    override fun trackGoLive(source: LiveChannelPlaybackContent, exitsInstantRestart: Boolean) =
        listener.onBackToLiveClicked(source, !exitsInstantRestart)
    override fun trackOrientationToggle(isLandscape: Boolean) = listener.onOrientationChanged(isLandscape)
    override fun trackPipClicked() = listener.onContentEnterPip()
    /**
     * Only the requested sheet is passed on, not the BottomSheetAction around it.
     */
    override fun trackBottomSheetAction(action: BottomSheetAction) = listener.onBottomSheetRequested(action.sheet)
    override fun trackError(input: ContentLoadingErrorInput) = listener.onContentMetadataError(input)
    /**
     * Play and pause are passed on as picture-in-picture play and pause, whatever control sent
     * them.
     */
    override fun trackPlay() = listener.onPipPlay()
    override fun trackPause() = listener.onPipPause()
    override fun trackInterrupted() = Unit
    override fun trackStartupTime(elapsed: Long, content: PlaybackContent, playingAds: Boolean) =
        listener.onPlaybackStarted(elapsed, content, playingAds)
    override fun trackClose() = listener.onClose()
    override fun trackRestart(content: PlaybackContent) = listener.onPlaybackRetry(content)
    override fun trackNetworkRestriction() = listener.onMobileDataNotActivated()
    override fun trackQualitySelected() = Unit
    /**
     * Showing an error screen is tracked as a view of the current screen.
     */
    override fun trackErrorShown() = listener.trackCurrentScreen()
    override fun trackMultiWindow(isInMultiWindow: Boolean) = Unit
    override fun trackScreenLocked() = Unit
    override fun trackScreenUnlocked() = Unit
    override fun trackNetworkChanged(network: android.net.Network?) = Unit
}
