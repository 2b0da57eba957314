/*
 * Translates player content and ad callbacks into calls on PlayerToolkit, reading extra values
 * such as position and dropped frames from PlayerInterface. Most forwards are gated on
 * playerToolkit.isInitialized(), so events that arrive before the toolkit is ready are dropped
 * rather than queued. Fullscreen and mute changes and the bitrate update go through
 * unconditionally. The only mutable state is a two-slot bitrate array that keeps the latest video
 * and audio format bitrates and reports their sum.
 */
package com.velririx.vvsplayer.player_api

import com.velririx.commons.error.ToolkitError
import com.velririx.commons.error.isNotToolkitSource
import com.velririx.commons.models.output.ContentInfo
import com.velririx.vvsplayer.player.PlayerInterface
import com.velririx.vvsplayer.toolkit.PlayerState
import com.velririx.vvsplayer.toolkit.PlayerToolkit
import java.util.Date
import logging.Logger
import androidx.media3.common.Format

/**
 * Internal implementation of [ContentPlayerListener] that will receive all player content updates
 * and forwards them to the [PlayerToolkit].
 */
internal class ToolkitPlayerContentListenerImpl(
  private val playerInterface: PlayerInterface,
  private val playerToolkit: PlayerToolkit,
  private val featureToggleHelper: FeatureToggleHelper) : ActivityContentListener {

  // Content can has 2 streams: audio and video
  // We keep here both. Index 0 is for video and index 1 is for audio.

  private val bitrates = intArrayOf(0, 0)

  /**
   * Null when the format has no mime type; otherwise true for any mime type containing "video", so
   * every non-video type yields false.
   */
  private fun Format.isVideoFormat(): Boolean? = mimeType?.contains("video")

  /**
   * Example: a video format at 2000000 followed by an audio format at 128000 fills slots 0 and 1,
   * and the second call reports 2128000. A format with no mime type updates neither slot but still
   * re-reports the current sum.
   */
  override fun onContentDownstreamFormatChanged(newFormat: Format) {
    val isVideoFormat = newFormat.isVideoFormat()
    when (isVideoFormat) {
      true -> bitrates[0] = newFormat.bitrate
      // Every non-video format overwrites the audio slot, including formats that are not audio.
      false -> bitrates[1] = newFormat.bitrate
      else -> Logger.info("onContentDownstreamFormatChanged: null Media Format.")
    }
    // A slot that has not been reported yet still holds 0, so the first call reports only that one
    // stream's bitrate.
    val newBitrate = bitrates.sum().apply { Logger.info("onContentDownstreamFormatChanged: new bitrate value = $this") }
    playerToolkit.setBitrate(newBitrate)
  }


  /** Propagate [ToolkitError] for all other sources */
  private val ToolkitError.shouldForwardError: Boolean
    get() = isNotToolkitSource && playerToolkit.isInitialized()

  /**
   * The position comes from playerInterface and contentInfo is ignored; this path calls
   * onPlayerStateChanged, while the seek handlers below call onPlayerStateUpdated.
   */
  override fun onContentPositionChange(contentInfo: ContentInfo?) {
    if (playerToolkit.isInitialized()) {
      playerToolkit.onPlayerStateChanged(PlayerState(playerInterface.currentPosition, playerInterface.droppedFramesTotal))
    }
  }

  override fun onFullscreenChange(isFullscreen: Boolean) =
    playerToolkit.setFullscreen(isFullscreen)

  override fun onMuteStateChanged(muted: Boolean) =
    playerToolkit.setMuted(muted)

  override fun onContentPlay(contentInfo: ContentInfo?) {
    Logger.debug("Internal player listener triggered onContentPlay")
    if (playerToolkit.isInitialized()) {
      // A play event maps to the toolkit's retry call, not to play; play is only called when an ad
      // pod completes.
      playerToolkit.retry()
    }
  }

  override fun onContentCompleted(contentInfo: ContentInfo?) {
    Logger.debug("Internal player listener triggered onContentComplete")
    if (playerToolkit.isInitialized()) {
      playerToolkit.clearContent()
    }
  }

  override fun onContentPause(contentInfo: ContentInfo?) {
    Logger.debug("Internal player listener triggered onContentPause")
    if (playerToolkit.isInitialized()) {
      playerToolkit.onPause()
    }
  }

  override fun onContentBuffering(contentInfo: ContentInfo?) {
    Logger.debug("Internal player listener triggered onContentBuffering")
    if (playerToolkit.isInitialized()) {
      playerToolkit.release()
    }
  }

  override fun onContentReady(contentInfo: ContentInfo?) {
    Logger.debug("Internal player listener triggered onContentReady")
  }

  /**
   * These lifecycle callbacks have empty bodies, so the toolkit receives nothing for them.
   */
  override fun onDestroy() {
  }

  override fun onActivityPause() {
  }

  override fun onActivityResume() {
  }

  override fun onContentError(contentInfo: ContentInfo?, toolkitError: ToolkitError) {
    Logger.debug("Internal player listener triggered onContentError")
    // Forwarded only when the error is not from the toolkit and the toolkit is initialized, so
    // errors whose source is the toolkit are not reported back to it.
    if (toolkitError.shouldForwardError) {
      Logger.tag("PlayerCoreFlow").info("ToolkitPlayerContentListenerImpl -> onContentError: $toolkitError")
      playerToolkit.onPlayerError(toolkitError)
    }
  }

  /**
   * Ad errors use the same gate and the same onPlayerError target as content errors.
   */
  override fun onAdError(contentInfo: ContentInfo?, toolkitError: ToolkitError) {
    if (toolkitError.shouldForwardError) {
      Logger.tag("PlayerCoreFlow").info("ToolkitPlayerContentListenerImpl -> onAdError: $toolkitError")
      playerToolkit.onPlayerError(toolkitError)
    }
  }

  override fun onAdPodStarted(adPodLengthMs: Long) {
    Logger.debug("Internal player listener triggered onAdPodStarted")
    if (playerToolkit.isInitialized()) {
      playerToolkit.onAdPodStarted(adPodLengthMs)
    }
  }

  override fun onAdPodCompleted() {
    Logger.debug("Internal player listener triggered onAdPodComplete")
    if (playerToolkit.isInitialized()) {
      // When an ad pod finishes, the toolkit's play() is called.
      playerToolkit.play()
    }
  }

  override fun onAssetContentStarted() {
  }

  override fun onActivityDestroy() {
  }

  override fun onContentBegin(contentInfo: ContentInfo?) {
    Logger.debug("Internal player listener triggered onContentBegin")
  }

  override fun onContentSeek(contentInfo: ContentInfo?, fromPosition: Date?, toPosition: Date?) {
    Logger.debug("Internal player listener triggered onContentSeek with date position")
    if (playerToolkit.isInitialized()) {
      // The Date positions are not passed on; the toolkit gets a bare onSeeking() and then the
      // position read from contentInfo's runtime info.
      playerToolkit.onSeeking()
      // If contentInfo, its runtimeInfo or positionMs is null, the seek is still signalled but no
      // state update follows.
      contentInfo?.runtimeInfo?.positionMs?.toLong()?.let {
        playerToolkit.onPlayerStateUpdated(PlayerState(it, playerInterface.droppedFramesTotal))
      }
    }
  }

  override fun onContentSeek(contentInfo: ContentInfo?, fromPosition: Long, toPosition: Long) {
    Logger.debug("Internal player listener triggered onContentSeek with long parameters")
    if (playerToolkit.isInitialized()) {
      // Two onSeeking calls are made, the from position first and then the to position; a seek
      // from 30000 to 90000 produces onSeeking(30000) then onSeeking(90000).
      playerToolkit.onSeeking(fromPosition)
      playerToolkit.onSeeking(toPosition)
      // The reported position comes from contentInfo, not from toPosition, so it is whatever the
      // runtime info holds when the callback runs.
      contentInfo?.runtimeInfo?.positionMs?.toLong()?.let {
        playerToolkit.onPlayerStateUpdated(PlayerState(it, playerInterface.droppedFramesTotal))
      }
    }
  }
}
