/*
 * Listens to remote player callbacks and turns them into analytics events or non-fatal reports.
 * Load start and session end become ActionHappened events with an empty screen_name. A content
 * change records chromecast_playback_ended for the given content, which is routed by type to
 * either a live-channel or an on-demand payload builder. Connection, load and playback errors are
 * wrapped in a ChromecastSessionFailure and sent to the report sink. Events and reports are both
 * debug-logged before they are passed on.
 */
package de.ixviren.mobile.chromecast.internal

import app.analytics.events.ActionHappened
import app.catalog2.Clip
import app.catalog2.CompilationItem
import app.catalog2.Content
import app.catalog2.Episode
import app.catalog2.Extra
import app.catalog2.Movie
import app.catalog2.SportsMatch
import app.logging.Logger
import logging.delegateFor
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaylistPlaybackContent
import app.cast.metadata.RemotePlayerListener
import tracking.EventTracker
import app.analytics.AnalyticsEvent as TrackingEvent

class ChromecastTracker(
  private val unifiedTracker: EventTracker,
  private val nonFatalReporter: NonFatalReportSink
) : RemotePlayerListener {

  private val logger: Logger by delegateFor("ChromecastTracker")

  override fun onLoadStarted() {
    trackEvent(
      ActionHappened(
        actionType = "chromecast_session_started",
        actionPayload = buildMap {
          put("screen_name", "")
        }
      )
    )
  }

  override fun onContentChanged(content: PlaybackContent) {
    trackContentAction(content, "chromecast_playback_ended")
  }

  override fun onSessionEnded() {
    trackEvent(
      ActionHappened(
        actionType = "chromecast_session_ended",
        actionPayload = buildMap { put("screen_name", "") }
      )
    )
  }

  /**
   * Connection errors count as a failed resume, while the load and playback errors below both use
   * the START scope.
   */
  override fun onConnectionError(error: Int) {
    reportNonFatal(ChromecastSessionFailure(ChromecastSessionFailure.FailureScope.RESUME, error))
  }

  override fun onLoadFailed(error: Int) {
    reportNonFatal(ChromecastSessionFailure(ChromecastSessionFailure.FailureScope.START, error))
  }

  override fun onPlaybackError(error: Int) {
    reportNonFatal(ChromecastSessionFailure(ChromecastSessionFailure.FailureScope.START, error))
  }

  private fun reportNonFatal(nonFatalReport: NonFatalReport) {
    // The report is sent whether or not the logger logs.
    logger.logDebug(null) { "Reporting error $nonFatalReport" }
    nonFatalReporter.report(nonFatalReport)
  }

  /**
   * Builds the live-channel payload from the channel's title and from its playbackInfo id and
   * title.
   */
  private fun trackAssetAction(asset: Content.Viewable, actionType: String) {
    trackEvent(
      ActionHappened(
        actionType = actionType,
        actionPayload = buildMap {
          put("assetTitle", asset.title)
          put("livestreamId", asset.playbackInfo.id)
          put("mediaTitle", asset.playbackInfo.title)
        }
      )
    )
  }

  /**
   * An on-demand channel is tracked through its program's asset, and a live channel uses the asset
   * payload instead of the media one.
   */
  private fun trackContentAction(content: PlaybackContent, actionType: String) {
    when (content) {
      is OnDemandChannelPlaybackContent -> trackMediaAction(content.program.asset, actionType)
      is OnDemandPlaybackContent -> trackMediaAction(content.asset, actionType)
      is PlaylistPlaybackContent -> trackMediaAction(content.asset, actionType)
      is LiveChannelPlaybackContent -> trackAssetAction(content.channel, actionType)
    }
  }

  private fun trackMediaAction(asset: Content.ContentDetails, actionType: String) {
    trackEvent(
      ActionHappened(
        actionType = actionType,
        actionPayload = buildMap {
          put("assetId", asset.id)
          // assetTitle prefers the parent's title, such as the show for an Episode. It falls back
          // to the item's own title for a Clip with no parents, an Extra with no parent, or a
          // Movie.
          put(
            "assetTitle", when (asset) {
              is Clip -> asset.parents.firstOrNull()?.title ?: asset.title
              is CompilationItem -> asset.parent.title
              is SportsMatch -> asset.parent.title
              is Extra -> asset.parent?.title ?: asset.title
              is Movie -> asset.title
              is Episode -> asset.parent.title
            }
          )
          // mediaId comes from the asset's links, while assetId is the asset's own id.
          put("mediaId", asset.links.id)
          put("mediaTitle", asset.title)
        }
      )
    )
  }

  /**
   * Every event passes through here, so each one is debug-logged before it reaches the tracker.
   */
  private fun trackEvent(event: TrackingEvent) {
    logger.logDebug(null) { "Tracking event $event" }
    unifiedTracker.track(event)
  }
}
