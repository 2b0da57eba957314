/*
 * Wraps another ContentPlayerListener and passes every callback straight through to it, with one
 * exception: content errors. onContentError checks the error's source against the
 * isPlayerInternalListener flag, then either logs the error as swallowed or logs and forwards it.
 * No state is kept beyond the constructor arguments, so calls may arrive in any order and each is
 * handled on its own.
 */
package com.velririx.vvsplayer.player_api

import com.velririx.commons.error.ToolkitError
import com.velririx.commons.error.isPlayerCoreSource
import com.velririx.commons.models.output.ContentInfo
import java.util.Date
import logging.Logger
import androidx.media3.exoplayer.source.MediaSource

/**
 * Internal [ContentPlayerListener] that wraps [listener] to propagate results from the player core.
 *
 * This listener is one link in [ContentPlayerListener] chain. It decides which errors to forward:
 * - If [isPlayerInternalListener] is `true`, every callback is forwarded without filtering.
 * - Otherwise, only non-player-core errors are forwarded after calling `onContentError`.
 *
 * It delegates the rest of the non-error callbacks directly to [listener].
 */
internal class InternalListenerDelegate(
  val listener: ContentPlayerListener,
  private val isPlayerInternalListener: Boolean,
  private val name: String = ""
): ContentPlayerListener {
    /**
     * Each pass-through below hands its arguments to listener unchanged and adds no logging or
     * checks.
     */
    override fun onContentPositionChange(contentInfo: ContentInfo?) {
        listener.onContentPositionChange(contentInfo)
    }

    override fun onFullscreenChange(isFullscreen: Boolean) {
        listener.onFullscreenChange(isFullscreen)
    }

    override fun onMuteStateChanged(muted: Boolean) {
        listener.onMuteStateChanged(muted)
    }

    override fun onContentPlay(contentInfo: ContentInfo?) {
        listener.onContentPlay(contentInfo)
    }

    override fun onContentCompleted(contentInfo: ContentInfo?) {
        listener.onContentCompleted(contentInfo)
    }

    override fun onContentPause(contentInfo: ContentInfo?) {
        listener.onContentPause(contentInfo)
    }

    override fun onContentBuffering(contentInfo: ContentInfo?) {
        listener.onContentBuffering(contentInfo)
    }

    override fun onContentReady(contentInfo: ContentInfo?) {
        listener.onContentReady(contentInfo)
    }

    override fun onDestroy() {
        listener.onDestroy()
    }

    /** Propagate [ToolkitError] for all other sources OR if internal player */
    override fun onContentError(contentInfo: ContentInfo?, toolkitError: ToolkitError) {
        // Swallowed only when both hold: a player-core error reaching a delegate built with
        // isPlayerInternalListener = false. A player-core error with the flag true, or an error
        // from any other source whatever the flag, takes the else branch.
        if (toolkitError.isPlayerCoreSource() && !isPlayerInternalListener) {
            Logger.tag("PlayerCoreFlow").info("Delegate (external listener: e.g. app) -> onContentError: swallowed")
        } else {
            Logger.tag("PlayerCoreFlow").info("Application (internal listener: `$name`) -> onContentError: propagated $toolkitError")
            // Forwarded with the same contentInfo and error object it received, without changes.
            listener.onContentError(contentInfo, toolkitError)
        }

    }

    override fun onContentSeek(contentInfo: ContentInfo?, fromPosition: Date?, toPosition: Date?) {
        listener.onContentSeek(contentInfo, fromPosition, toPosition)
    }

    override fun onContentSeek(contentInfo: ContentInfo?, fromPosition: Long, toPosition: Long) {
        listener.onContentSeek(contentInfo, fromPosition, toPosition)
    }

    /**
     * Ad errors skip the source check used in onContentError, so player-core ad errors reach
     * listener even when isPlayerInternalListener is false.
     */
    override fun onAdError(contentInfo: ContentInfo?, toolkitError: ToolkitError) {
        listener.onAdError(contentInfo, toolkitError)
    }

    override fun onAdPodStarted(adPodLengthMs: Long) {
        listener.onAdPodStarted(adPodLengthMs)
    }

    override fun onAdPodCompleted() {
        listener.onAdPodCompleted()
    }

    /**
     * DRM errors also bypass the filter and are passed through with all four arguments as given.
     */
    override fun onContentDrmError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
                                   contentInfo: ContentInfo?, error: Exception
    ) {
        listener.onContentDrmError(windowIndex, mediaPeriodId, contentInfo, error)
    }

    override fun onAssetContentStarted() {
        listener.onAssetContentStarted()
    }

    override fun onContentBegin(contentInfo: ContentInfo?) {
        listener.onContentBegin(contentInfo)
    }
}
