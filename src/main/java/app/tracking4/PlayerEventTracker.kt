/*
 * Turns player events into calls on a playback analytics tracker, acting as an analytics sink.
 * onEvent dispatches on the event type. Most cases forward fields one to one, while
 * PlaybackRequested and ChannelChanged go through live-channel logic that compares the new channel
 * against the id and title remembered from the previous such event. The optional metadata provider
 * supplies the play source, selected position and channel count. Without it, no live playback or
 * channel-switch calls are made. clear forgets the remembered channel, so the next live event
 * counts as a change.
 */
package app.tracking4

import app.error2.ErrorEvent
import app.error2.ErrorType
import app.error2.ScreenName
import app.tracking.screen.TrackingKey
import player.events.PlayerEvent
import sinks.AnalyticsSink
import tracking.playback.PlaybackAnalyticsTracker
import tracking.playback.TrackingLabels
import tracking.playback.TrackingMetadata

internal class PlayerEventTracker(
    private val joynPlayerTracker: PlaybackAnalyticsTracker,
    private val liveTrackingMetadataProvider: (() -> LiveTrackingMetadata)? = null
) : AnalyticsSink {
  /**
   * Set from the last PlaybackRequested or ChannelChanged event, read by the live checks below and
   * reset by clear.
   */
  private var previousChannelId: String? = null
  private var previousChannelTitle: String? = null

  private data class VideoPlaybackRequestedElementInfo(
      val element: String?,
      val elementType: String?,
      val elementText: String?
  )

  /**
   * Maps the play source to the lane click's element fields. "navigation" gives element
   * "navigation", type "live_button" and text "Live TV". "watchnext" gives element "watchnext" and
   * type "autoplay". "deeplink" gives only element "deeplink". Any other source, such as the
   * default "list", leaves all three null.
   */
  private fun createElementInfo(contentPlaySource: String): VideoPlaybackRequestedElementInfo {
    return VideoPlaybackRequestedElementInfo(
        element =
            when (contentPlaySource) {
              "watchnext", "deeplink", "navigation" -> contentPlaySource
              else -> null
            },
        elementType =
            when (contentPlaySource) {
              "navigation" -> "live_button"
              "watchnext" -> "autoplay"
              else -> null
            },
        elementText =
            when (contentPlaySource) {
              "navigation" -> "Live TV"
              else -> null
            })
  }

  private data class VideoPlaybackRequestedLaneInfo(
      val laneType: String?,
      val laneLength: Int?,
      val lanePosition: Int?,
      val laneItemPosition: Int?
  )

  /**
   * Lane data is built for every source except watchnext, deeplink and navigation. For example,
   * source "list" with 40 channels loaded and position 3 yields type "epg", length 40, lane
   * position 1 and item position 3.
   */
  private fun createLaneInfo(
      contentPlaySource: String,
      totalChannelsLoadedInEpg: Int,
      laneItemPosition: Int
  ): VideoPlaybackRequestedLaneInfo? {
    if (contentPlaySource != "watchnext" &&
        contentPlaySource != "deeplink" &&
        contentPlaySource != "navigation") {
      return VideoPlaybackRequestedLaneInfo(
          laneType = "epg",
          laneLength = totalChannelsLoadedInEpg,
          lanePosition = 1,
          laneItemPosition = laneItemPosition)
    } else {
      return null
    }
  }

  /**
   * Nullable flags count only when exactly true, so null behaves as false; any event type other
   * than these three is never live.
   */
  private fun hasLiveFlag(event: PlayerEvent): Boolean {
    return when (event) {
      is PlayerEvent.PlaybackRequested -> event.isLinear == true || event.isLiveTv == true
      is PlayerEvent.EpisodeInfo -> event.isLinear == true || event.isLiveTv == true
      is PlayerEvent.ChannelChanged -> event.isLinear == true || event.isLiveTv == true
      else -> {
        false
      }
    }
  }

  /**
   * True only for a live event when the provider reports a previous main title and the asset title
   * differs from the remembered one. Before any event the remembered title is null, so any
   * non-null title counts as changed.
   */
  private fun isChannelTitleChanged(event: PlayerEvent.PlaybackRequested): Boolean {
    return if (hasLiveFlag(event)) {
      liveTrackingMetadataProvider?.invoke()?.previousChannelMainTitle != null &&
          event.playAssetTitle != previousChannelTitle
    } else {
      false
    }
  }

  /**
   * Same idea on the channel id, but it only needs the provider to return metadata, not any
   * particular field.
   */
  private fun isContentIdChanged(event: PlayerEvent.PlaybackRequested): Boolean {
    return if (hasLiveFlag(event)) {
      liveTrackingMetadataProvider?.invoke() != null && event.channelId != previousChannelId
    } else {
      false
    }
  }

  /**
   * Missing titles and names are sent as empty strings rather than skipping the call.
   */
  private fun trackChannelChanged(event: PlayerEvent.PlaybackRequested) {
    if (isChannelTitleChanged(event)) {
      joynPlayerTracker.trackChannelSwitch(
          laneChanListName = liveTrackingMetadataProvider?.invoke()?.previousChannelMainTitle
                  ?: "",
          chanListName = event.channelListName ?: "",
          epgShowTitle = event.epgShowTitle ?: "")
    }
  }

  /**
   * Rebuilds a PlaybackRequested from the ChannelChanged fields so the title-change check is
   * shared. The arguments are positional, so their order has to follow the PlaybackRequested
   * constructor. This path starts no session and sends no live playback call.
   */
  private fun forwardAsChannelChange(event: PlayerEvent.ChannelChanged) {
    trackChannelChanged(
        PlayerEvent.PlaybackRequested(
            event.position,
            event.isLinear,
            event.isLiveTv,
            event.playAssetTitle,
            event.channelId,
            event.playSeasonTitle,
            event.playSeasonHasMultipleEpisodes,
            event.playAssetEpisode,
            event.startedAutomatically,
            event.epgStartTime,
            event.epgEndTime,
            event.epgLabels,
            event.channelListName,
            event.isLive))
  }

  /**
   * The provider is invoked once per field, so the three values come from separate calls.
   * Fallbacks apply only when a field is null: position -1 and channel count 0.
   */
  private fun trackLivePlaybackStarted(event: PlayerEvent.PlaybackRequested) {
    if (isContentIdChanged(event)) {
      val contentPlaySource =
          liveTrackingMetadataProvider?.invoke()?.contentPlaySource ?: "list"
      val currentSelectedChannelPosition =
          liveTrackingMetadataProvider?.invoke()?.currentSelectedChannelPosition ?: -1
      val totalChannelsLoaded =
          liveTrackingMetadataProvider?.invoke()?.totalChannelsLoaded ?: 0
      val elementInfo = createElementInfo(contentPlaySource)

      val laneInfo =
          createLaneInfo(contentPlaySource, totalChannelsLoaded, currentSelectedChannelPosition)

      // The channel list name and position are fixed values here and are not taken from the
      // metadata.
      joynPlayerTracker.trackLivePlaybackRequested(
          timeBasedId = event.channelListName,
          playAssetId = event.playAssetId,
          playAssetTitle = event.playAssetTitle,
          channelListName = "alle sender",
          channelListPosition = 1,
          contentPlaySource = contentPlaySource,
          channelId = event.channelId,
          channelTitle = event.channelTitle)

      // Lane fields are all null when createLaneInfo returned null for watchnext, deeplink or
      // navigation; a null startedAutomatically is sent as false.
      joynPlayerTracker.trackLaneClick(
          asset = event.playAssetTitle,
          channelListName = event.channelId,
          channelTitle = event.channelTitle,
          element = elementInfo.element,
          elementType = elementInfo.elementType,
          elementText = elementInfo.elementText,
          laneItemPosition = laneInfo?.laneItemPosition,
          laneLength = laneInfo?.laneLength,
          lanePosition = laneInfo?.lanePosition,
          laneType = laneInfo?.laneType,
          startedAutomatically = event.startedAutomatically ?: false)
    }
  }

  override fun onEvent(event: PlayerEvent) {
    when (event) {
      is PlayerEvent.BufferingInfo -> {
        joynPlayerTracker.trackBuffering(
            info = event.info,
            buffering = event.buffering,
            sinceReady = event.sinceReady)
      }
      is PlayerEvent.PlaybackError -> {
        // This one error code is reported as a mobile-data overlay, with an error event plus a
        // screen view, instead of as a generic playback error.
        if (event.errorCode == "playback_buffering_not_allowed_for_connection_type") {
          joynPlayerTracker.trackEvent(
            ErrorEvent(
              screen = ScreenName.player2,
              element = TrackingLabels.networkTypeCheckLabel,
              code = null,
              description = event.errorMessage,
              type = ErrorType.MOBILE_DATA_NOT_ACTIVATED_OVERLAY,
            )
          )
          joynPlayerTracker.trackScreenView(
              name = "Mobile Data Not Activated Overlay",
              appName = "New Video Player",
              trackingKey = TrackingKey.Primary.instance
          )
        } else {
          joynPlayerTracker.trackPlaybackError(
              file = event.errorCode,
              line = event.errorMessage,
              message = event.details,
              code = event.code,
              domain = event.domain,
              description = event.description,
              subCode = event.subCode)
        }
      }
      is PlayerEvent.MetadataChanged -> {
        val metadata =
            TrackingMetadata(
                hasMultipleSeasons = event.hasMultipleSeasons,
                metadataLocked = event.metadataLocked,
                videoInit = event.videoInit,
                playBackWebView = event.playBackWebView,
                playSerieTitle = event.playSerieTitle,
                playAssetEpisode = event.playAssetEpisode,
                playAssetId = event.playAssetId,
                playSeasonId = event.playSeasonId,
                playId = event.playId,
                playAssetTitle = event.playAssetTitle)
        joynPlayerTracker.setMetadata(metadata)
      }
      is PlayerEvent.ChannelChanged -> {
        // Tracking runs before the remembered id and title are overwritten; the other order would
        // make the new channel compare equal to itself and suppress every switch.
        forwardAsChannelChange(event)

        previousChannelId = event.channelId
        previousChannelTitle = event.playAssetTitle
      }
      is PlayerEvent.PlaybackRequested -> {
        // The session starts first, and both checks then read the previous channel before it is
        // replaced.
        joynPlayerTracker.startPlaybackSession()
        trackLivePlaybackStarted(event)
        trackChannelChanged(event)

        // Save previous channel id and title for subsequent events
        previousChannelId = event.channelId
        previousChannelTitle = event.playAssetTitle
      }
      is PlayerEvent.EpisodeInfo -> {
        // The ad is suspended for every episode info event, but the episode event is sent only for
        // live ones, with a missing asset id sent as an empty string.
        joynPlayerTracker.suspendAd()
        if (hasLiveFlag(event)) {
          joynPlayerTracker.trackEpisodeEvent(
              epgSid = event.epgSid,
              playTime = event.playTime,
              playAssetTitle = event.playAssetTitle,
              platformSerieTitle = event.duration,
              platformAssetTitle = event.seasonNumber,
              platformAssetEpisode = event.episodeNumber,
              platformAssetId = event.assetId ?: "")
        }
      }
      is PlayerEvent.PositionUpdate -> {
        joynPlayerTracker.updatePosition(event.position)
      }
      is PlayerEvent.BufferComplete -> {
        // Not tracked
      }
      is PlayerEvent.AdStarted -> {
        joynPlayerTracker.startAd(event.adId, event.adPosition, event.adIndex)
      }
      // Payload-free events are matched by equality rather than by type.
      PlayerEvent.AdStopped -> {
        joynPlayerTracker.stopAd()
      }
      PlayerEvent.AdEnded -> {
        joynPlayerTracker.endAd()
      }
      PlayerEvent.AdStartNotice -> {
        // Not tracked
      }
      PlayerEvent.NonceRequest -> {
        joynPlayerTracker.requestNonce()
      }
      PlayerEvent.PlaybackPaused -> {
        joynPlayerTracker.pausePlayback()
      }
      PlayerEvent.PauseNotice -> {
        joynPlayerTracker.notifyPause()
      }
      PlayerEvent.PlaybackResumed -> {
        joynPlayerTracker.resumePlayback()
      }
      PlayerEvent.ResumeNotice -> {
        joynPlayerTracker.notifyResume()
      }
      PlayerEvent.NonceRefresh -> {
        joynPlayerTracker.notifyNonceRefresh()
      }
      PlayerEvent.PlaybackStopped -> {
        joynPlayerTracker.stopPlaybackSession()
      }
      PlayerEvent.PlaybackEnded -> {
        joynPlayerTracker.endPlaybackSession()
      }
    }
  }

  /**
   * Only the remembered channel is reset; the analytics tracker and the metadata provider stay as
   * they are.
   */
  override fun clear() {
    previousChannelId = null
    previousChannelTitle = null
  }
}
