package com.velririx.vvsplayer.player_api

import androidx.annotation.Keep
import com.velririx.commons.models.output.ContentInfo

/**
 * LifecycleListener events to observe the Core Lifecycle of a player
 */
@Keep
interface LifecycleListener {

    /**
     * Player created event
     */
    fun onLifecycleCreate(contentInfo: ContentInfo)

    /**
     * Called when the player lifecycle starts
     */
    fun onLifecycleStart(contentInfo: ContentInfo)

    /**
     * Called when the player lifecycle ends
     */
    fun onLifecycleEnd(contentInfo: ContentInfo?)

    /**
     * Called when the player lifecycle is aborted for the given reason
     */
    fun onLifecycleAbort(lifecycleAbortReason: LifecycleAbortReason, contentInfo: ContentInfo?)

    @Keep
    enum class LifecycleAbortReason {

        /** A content error occurred */
        CONTENT_ERROR,
        /** The player was closed */
        CLOSE_PLAYER,
        /** The screen was exited */
        EXIT_SCREEN,
        /** A new video was requested */
        NEW_VIDEO_REQUESTED;

        // Maps each reason to its lowercase key string; CLOSE_PLAYER maps to "dispose", not to its
        // own name. The when has no else branch, so a new constant fails to compile until it gets
        // a mapping here.
        fun propertyName(): String {
            return when (this) {
                CONTENT_ERROR -> "content_error"
                CLOSE_PLAYER -> "dispose"
                EXIT_SCREEN -> "exit_screen"
                NEW_VIDEO_REQUESTED -> "new_video_requested"
            }
        }
    }
}
