/*
 * Connects a PlayerInterface to any number of ContentPlayerListener callbacks. The constructor
 * registers an inner PlayerStateListenerImpl on the player. That listener maps raw player events
 * and errors onto the adapter's own ContentPlayerListener methods, which pass each event
 * synchronously to every callback held by CallbackRegistry. Before most events the adapter
 * refreshes the shared contentInfo with runtime details read from the player, so updateVideoBundle
 * should be called before events are expected to carry data. A position ticker reports position
 * changes while content plays and is stopped with the activity.
 */
package com.velririx.vvsplayer.player_api

import anomaly.Anomaly
import app.player3.CallbackRegistry
import logging.Logger
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.input.VideoSource
import com.velririx.commons.models.output.ContentInfo
import com.velririx.vvsplayer.player.PlayerInterface
import com.velririx.vvsplayer.player.PlayerInterface.PlayerEvent
import java.util.Date
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

/**
 * The ContentPlayerAdapter implements the ActivityContentListener and receives the updates from the PlayerInterface.PlayerStateListener
 * It immediately/synchronously forwards the events to the registered ContentPlayerListener.
 */
internal class ContentPlayerAdapter(private val player: PlayerInterface) :
    CallbackRegistry<ContentPlayerListener>(), ContentPlayerListener, ActivityContentListener {

  /**
   * Both stay null until updateVideoBundle is called. While either is null, updateRuntimeInfo
   * leaves the info untouched and listeners may receive null.
   */
  private var videoBundle: VideoBundle? = null
  private var contentInfo: ContentInfo? = null
  /**
   * Set on the first PLAY after a content set, stop or content end. It gates onContentReady and
   * makes onContentBegin fire once per content.
   */
  private var contentStarted = false // we need to keep track of contentStarted
  private val playerStateListener = PlayerStateListenerImpl() // we need to register as PlayerStateListener

  init {
    player.addPlayerStateListener(playerStateListener) // immediately also start listening to events of the player
  }

  override fun onTick() {
  }

  /**
   * Stopping the ticker while the activity is paused halts position reports.
   */
  override fun onActivityPause() {
    positionTicker.stop()
  }

  /**
   * Resuming restarts the ticker whatever the playback state is, so position reports also resume
   * while playback is paused.
   */
  override fun onActivityResume() {
    positionTicker.start()
  }

  override fun onAnomaly(anomaly: Anomaly) {
    super.onAnomaly(anomaly)
  }

  /**
   * Replaces the bundle used for runtime details and resets contentInfo to the bundle's own info,
   * which drops any duration copy made at ASSET_CONTENT_STARTED.
   */
  fun updateVideoBundle(videoBundle: VideoBundle) {
    this.videoBundle = videoBundle
    this.contentInfo = videoBundle.contentInfo
  }

  /**
   * Its action reads fresh runtime info and reports it as a position change. PLAY and activity
   * resume start it. Pause, stop, content end, ad pod end, fatal and ad errors, RELEASED and
   * activity pause stop it.
   */
  private val positionTicker = AdLoad { onContentPositionChange(updateRuntimeInfo()) }

  /**
   * Returns the current contentInfo, or null if none has been set. When both the bundle and the
   * info exist, the bundle computes runtime details from the player's duration, position,
   * timestamp, live distance and buffer state, plus a flag telling whether content rather than an
   * ad is playing. The result is stored on contentInfo.
   */
  private fun updateRuntimeInfo(): ContentInfo? {
    val videoBundle = videoBundle
    val contentInfo = contentInfo
    if (videoBundle != null && contentInfo != null) {
      val isPlayingAd = player.isPlayingAd
      // need to update runtime info
      val details = videoBundle.updateRuntimeDetails(player.duration, player.currentPosition, !isPlayingAd, player.currentTimestamp, player.distanceToLive, player.totalBufferedDuration, player.bufferPosition)
      this.contentInfo?.runtimeInfo = details
      // only store the current position of the content, not of ads
      if (!isPlayingAd) {
        // Keeps latestContentPosition at the last content position across an ad break. For
        // example, 120000 stays recorded while an ad plays from 0.
        this.contentInfo?.latestContentPosition = player.currentPosition
      }
    }
    return this.contentInfo
  }

  override fun onAdError(contentInfo: ContentInfo?, toolkitError: ToolkitError) {
    getCallbacks().forEach { it.onAdError(contentInfo, toolkitError) }
  }

  override fun onAdPodCompleted() {
    getCallbacks().forEach { it.onAdPodCompleted() }
  }

  override fun onAdPodStarted(podLengthMs: Long) {
    getCallbacks().forEach { it.onAdPodStarted(podLengthMs) }
  }

  override fun onAssetContentStarted() {
    getCallbacks().forEach { it.onAssetContentStarted() }
  }

  override fun onContentBegin(contentInfo: ContentInfo?) {
    getCallbacks().forEach { it.onContentBegin(contentInfo) }
  }

  override fun onContentBuffering(contentInfo: ContentInfo?) {
    getCallbacks().forEach { it.onContentBuffering(contentInfo) }
  }

  override fun onContentCompleted(contentInfo: ContentInfo?) {
    getCallbacks().forEach { it.onContentCompleted(contentInfo) }
  }

  override fun onContentDownstreamFormatChanged(newFormat: Format) {
    getCallbacks().forEach { it.onContentDownstreamFormatChanged(newFormat) }
  }

  override fun onContentDrmError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, contentInfo: ContentInfo?, error: Exception) {
    getCallbacks().forEach { it.onContentDrmError(windowIndex, mediaPeriodId, contentInfo, error) }
  }

  override fun onContentError(contentInfo: ContentInfo?, toolkitError: ToolkitError) {
    Logger.instance.tag("PlayerCoreFlow").log("PlayerStateListenerImpl -> ContentPlayerListenerAdapter propagate onContentError")
    getCallbacks().forEach { it.onContentError(contentInfo, toolkitError) }
  }

  override fun onContentPause(contentInfo: ContentInfo?) {
    getCallbacks().forEach { it.onContentPause(contentInfo) }
  }

  override fun onContentPlay(contentInfo: ContentInfo?) {
    getCallbacks().forEach { it.onContentPlay(contentInfo) }
  }

  override fun onContentPositionChange(contentInfo: ContentInfo?) {
    getCallbacks().forEach { it.onContentPositionChange(contentInfo) }
  }

  override fun onContentReady(contentInfo: ContentInfo?) {
    getCallbacks().forEach { it.onContentReady(contentInfo) }
  }

  /**
   * The contentInfo argument is not used. Each callback receives freshly refreshed info, and a
   * position change is then reported through onContentPositionChange to all callbacks.
   */
  override fun onContentSeek(contentInfo: ContentInfo?, fromPosition: Date, toPosition: Date) {
    getCallbacks().forEach {
      it.onContentSeek(updateRuntimeInfo(), fromPosition, toPosition)
      onContentPositionChange(updateRuntimeInfo())
    }
  }

  override fun onContentSeek(contentInfo: ContentInfo?, fromPosition: Long, toPosition: Long) {
    getCallbacks().forEach {
      it.onContentSeek(updateRuntimeInfo(), fromPosition, toPosition)
      onContentPositionChange(updateRuntimeInfo())
    }
  }

  override fun onDestroy() {
    getCallbacks().forEach { it.onDestroy() }
  }

  override fun onFullscreenChange(isFullscreen: Boolean) {
    getCallbacks().forEach { it.onFullscreenChange(isFullscreen) }
  }

  override fun onMuteStateChanged(muted: Boolean) {
    getCallbacks().forEach { it.onMuteStateChanged(muted) }
  }

  override fun onPlayerVolumeChanged(volume: Float) {
    super.onPlayerVolumeChanged(volume)
  }

  /**
   * Removes all listeners from the player.
   *
   * Will also call [onDestroy] on all registered listeners.
   */
  fun release() {
    // Player listeners are cleared before the callbacks receive onDestroy.
    player.clearListeners()
    onDestroy()
  }

  /**
   * Receives events from the player and turns them into ContentPlayerListener calls on the outer
   * adapter, refreshing runtime info before each content-related event.
   */
  inner class PlayerStateListenerImpl : PlayerInterface.PlayerStateListener {
    override fun onAdError(e: ToolkitError) {
      this@ContentPlayerAdapter.onAdError(updateRuntimeInfo(), e)
      positionTicker.stop()
    }

    override fun onAnomaly(anomaly: Anomaly) {
      super.onAnomaly(anomaly)
    }

    override fun onContentSet(video: VideoSource) {
      // A new source resets contentStarted, so the next READY is reported again and the next PLAY
      // produces onContentBegin.
      contentStarted = false
    }

    override fun onDownstreamFormatChanged(newFormat: Format) {
      this@ContentPlayerAdapter.onContentDownstreamFormatChanged(newFormat)
    }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
      this@ContentPlayerAdapter.onContentDrmError(windowIndex, mediaPeriodId, updateRuntimeInfo(), error)
    }

    /**
     * Non-fatal errors are not forwarded and leave the ticker running.
     */
    override fun onError(toolkitError: ToolkitError, fatalError: Boolean) {
      if (fatalError) {
        this@ContentPlayerAdapter.onContentError(updateRuntimeInfo(), toolkitError)
        positionTicker.stop()
      }
    }

    override fun onMute(isMuted: Boolean) {
      this@ContentPlayerAdapter.onMuteStateChanged(isMuted)
    }

    /**
     * Maps each player state to listener calls and to a ticker start or stop. Event types not
     * listed here are ignored.
     */
    override fun onPlayerEvent(event: PlayerEvent) {
      when (event) {
        PlayerEvent.READY -> {
          // READY is reported only before the first PLAY of the current content.
          if (!contentStarted) {
            this@ContentPlayerAdapter.onContentReady(updateRuntimeInfo())
          }
        }
        PlayerEvent.BUFFERING -> {
          // Buffering is reported only once content info exists.
          if (contentInfo != null) {
            this@ContentPlayerAdapter.onContentBuffering(updateRuntimeInfo())
          }
        }
        PlayerEvent.PLAY -> {
          // The first PLAY reports onContentBegin before onContentPlay. Later PLAYs, for example
          // after a pause, only report onContentPlay.
          if (!contentStarted) {
            this@ContentPlayerAdapter.onContentBegin(updateRuntimeInfo())
            contentStarted = true
          }
          this@ContentPlayerAdapter.onContentPlay(updateRuntimeInfo())
          positionTicker.start()
        }
        PlayerEvent.PAUSE -> {
          positionTicker.stop()
          this@ContentPlayerAdapter.onContentPause(updateRuntimeInfo())
        }
        PlayerEvent.STOPPED -> {
          positionTicker.stop()
          contentStarted = false
        }
        PlayerEvent.CONTENT_ENDED -> {
          this@ContentPlayerAdapter.onContentCompleted(updateRuntimeInfo())
          contentStarted = false
          positionTicker.stop()
        }
        PlayerEvent.AD_POD_ENDED -> {
          this@ContentPlayerAdapter.onAdPodCompleted()
          positionTicker.stop()
        }
        PlayerEvent.AD_POD_STARTED -> {
          // The player's current duration is passed as the pod length.
          this@ContentPlayerAdapter.onAdPodStarted(player.duration)
        }
        PlayerEvent.ASSET_CONTENT_STARTED -> {
          this@ContentPlayerAdapter.onAssetContentStarted()
          // Replaces contentInfo with a copy carrying the player's duration. Later runtime updates
          // are written to this copy, and listeners receive it.
          contentInfo ?.let {
            // update the content info with the current duration of the player
            contentInfo = it.copy(duration = player.duration)
          }
        }
        PlayerEvent.RELEASED -> {
          this@ContentPlayerAdapter.onDestroy()
          positionTicker.stop()
        }
        else -> {
        }
      }
    }

    override fun onPlayerVolumeChanged(level: Float) {
      // Goes straight to the callbacks, because the adapter's own onPlayerVolumeChanged only calls
      // its super implementation.
      getCallbacks().forEach { it.onPlayerVolumeChanged(level) }
    }

    override fun onSeekTo(from: Date, to: Date) {
      // Both the Date and Long overloads forward to the matching onContentSeek, whose contentInfo
      // argument is ignored.
      this@ContentPlayerAdapter.onContentSeek(updateRuntimeInfo(), from, to)
    }

    override fun onSeekTo(from: Long, to: Long) {
      this@ContentPlayerAdapter.onContentSeek(updateRuntimeInfo(), from, to)
    }

    override fun onVideoInputFormatChanged(format: Format) {
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }
  }
}
