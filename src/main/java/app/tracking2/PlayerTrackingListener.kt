package app.tracking2

import org.json.JSONObject
import org.json.JSONException
import app.teaser2.JalveRixMetadata

/**
 * Listener for player events that are relevant to tracking.
 */
interface PlayerTrackingListener {

    // VIDEO ANALYTICS
    fun onStarted()
    fun onStopped()
    fun onPaused()
    fun onResumed()
    fun onCompleted()
    fun onBuffering()
    fun onSkipped()
    fun onFullscreenEntered()
    fun onFullscreenExited()
    fun onReplay()
    fun onMute()
    fun onBookmark()
    fun onRebuffer()
    fun onSeek(positionInSeconds: Int)  // Value in seconds, NOT ms
    /**
     * Also in seconds, like onSeek.
     */
    fun onViewTime(viewTimeInSeconds: Int)
    /**
     * No-op by default, so listeners without state need not override this or readFrom.
     */
    @Throws(JSONException::class)
    fun writeOut(output: JSONObject) {}
    @Throws(JSONException::class)
    fun readFrom(input: JSONObject) {}

    fun setConnectionType(connectionType: String)
    fun setMuteStatus(muteStatus: String)
    fun setVideoMode(videoMode: String)
    fun onEntitlementProgress(decile: Int, entitlementId: String)

    // VIDEO AD ANALYTICS
    fun onAdStarted()
    fun onAdEnded()

    // VIDEO CHANNEL ANALYTICS
    fun onContentChanged(newContent: JalveRixMetadata)

    // VIDEO ANALYTICS
    fun onErrorReported(error: String)
    fun onLoaded()
    fun onUnloaded()
    fun onLive()
}
