/*
 * Declares the callbacks the player makes for user actions, playback milestones and errors.
 * MobilePlaybackTracker implements every one by tracking events, and three of the error callbacks
 * also raise non-fatal reports.
 */
package playback.tracking

import cast.request.LiveChannelPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import de.ixviren.foundation.result.JoynError
import playback2.AdEvent.AdClickEvent
import playback2.SheetAction
import playback3.ContentLoadingErrorInput

interface PlaybackListener {
    fun onClose()
    fun onPipModeError(error: Throwable)
    fun onPipModeChanged(isPipMode: Boolean)
    fun onPipWindowExpand()
    /**
     * Re-sends the last screen stored by onContentRequested; it sends nothing before the first
     * request or after onScreenReset.
     */
    fun trackCurrentScreen()
    fun onPlaybackRetry(content: PlaybackContent)
    fun onContentEnterPip()
    fun onPlaybackStarted(durationMillis: Long, content: PlaybackContent, playingAds: Boolean)
    fun onOrientationChanged(isCurrentlyLandscape: Boolean)
    fun onAdSegmentEnded()
    fun onRetryContentLoading()
    fun onPipPlay()
    fun onContentMetadataError(input: ContentLoadingErrorInput)
    fun onBackToLiveClicked(content: LiveChannelPlaybackContent, isBackToLiveEdgeClicked: Boolean)
    fun onAdActionClicked(action: AdClickEvent)
    fun onBottomSheetRequested(action: SheetAction)
    fun onContentRequested(request: PlaybackIdentifier)
    fun onPipPause()
    fun onNextContentMetadataError(currentContent: PlaybackContent, error: JoynError)
    /**
     * Clears the stored screen, so the next content request is tracked even if it matches the
     * previous one.
     */
    fun onScreenReset()
    fun onMobileDataNotActivated()
    fun onPipWindowClose()
}
