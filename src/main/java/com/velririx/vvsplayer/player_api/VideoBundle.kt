package com.velririx.vvsplayer.player_api

import app.core2.isNotNullOrEmpty
import com.velririx.commons.models.input.ClientData
import com.velririx.commons.models.input.ContentMetadata
import com.velririx.commons.models.input.VideoReference
import com.velririx.commons.models.input.VideoSource
import com.velririx.commons.models.output.ContentInfo
import com.velririx.commons.models.output.RuntimeInfo
import java.util.Date

data class VideoBundle(val videoReference: VideoReference,
                       val clientData: ClientData?,
                       val contentInfo: ContentInfo,
                       val isMainContent: Boolean?,
                       val videoSource: VideoSource?,
                       val isTrailer: Boolean
) {
  /**
   * This is read once at construction, while contentId is recomputed on every read.
   */
  val lifecycleId = contentInfo.lifecycleId
  /**
   * videoId takes precedence over livestreamId. The result is null when both are null or empty.
   */
  val contentId: String? get() = when {
    videoReference.videoId.isNotNullOrEmpty() -> videoReference.videoId
    videoReference.livestreamId.isNotNullOrEmpty() -> videoReference.livestreamId
    else -> null
  }
  val contentMetadata: ContentMetadata = contentInfo.contentMetadata

  /**
   * Reads and writes go through contentInfo, so every holder of the same ContentInfo sees changes.
   * A data-class copy of this bundle shares the same contentInfo.
   */
  var runtimeInfo: RuntimeInfo
    get() = contentInfo.runtimeInfo
    private set(value) { contentInfo.runtimeInfo = value }

  /**
   * Construction replaces any runtimeInfo already on contentInfo with a non-live default.
   */
  init {
    // Initialize with default values rather than null
    runtimeInfo = RuntimeInfo(isLive = false)
  }

  fun hasVideoId(): Boolean = videoReference.videoId.isNotNullOrEmpty()
  fun isOdc(): Boolean = videoReference.isOdc()

  /**
   * Updates duration and position, returning the runtime info.
   * Also, update the videoBundle's runtime information.
   *
   * @param durationMs The updated content duration.
   * @param positionMs The updated content position.
   * @return The updated [RuntimeInfo].
   */
  fun updateDurationAndPosition(
    durationMs: Long,
    positionMs: Long
  ): RuntimeInfo {
    // copy keeps every other RuntimeInfo field as it was.
    runtimeInfo = runtimeInfo.copy(durationMs = durationMs, positionMs = positionMs)
    return runtimeInfo
  }

  /**
   * Updates runtime details, returning the runtime info.
   * Also, update the videoBundle's runtime information.
   *
   * @param durationMs The updated content duration.
   * @param positionMs The updated content position.
   * @param isMainContent Indicates if it is the main content.
   * @param currentTimestamp The current time.
   * @param distanceToLive The distance to the live edge.
   * @param totalBufferedDuration The duration of the buffered content.
   * @param bufferedPosition The position of the buffered content.
   * @return The updated [RuntimeInfo].
   */
  fun updateRuntimeDetails(
    durationMs: Long,
    positionMs: Long,
    isMainContent: Boolean,
    currentTimestamp: Date,
    distanceToLive: Long?,
    totalBufferedDuration: Long?,
    bufferedPosition: Long?
  ): RuntimeInfo {
    // isLive takes the isMainContent argument. Null arguments overwrite earlier latency and buffer
    // values with null.
    runtimeInfo = runtimeInfo.copy(
      durationMs = durationMs,
      positionMs = positionMs,
      utcTime = currentTimestamp,
      liveLatency = distanceToLive,
      isLive = isMainContent,
      bufferedDuration = totalBufferedDuration,
      bufferPosition = bufferedPosition
    )
    return runtimeInfo
  }
}
