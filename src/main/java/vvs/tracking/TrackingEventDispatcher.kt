package vvs.tracking

import android.content.Context
import com.velririx.commons.TrackingParams
import com.velririx.commons.models.input.VideoSource
import com.velririx.vvsplayer.player_api.VideoBundle
import com.velririx.vvsplayer.tracking.model.EventName
import com.velririx.vvsplayer.tracking.model.TrackingEvent
import app.player3.DeviceInfoProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Dispatches analytics tracking events.
 * @param trackingNetworkClient -  Network client which will be used to send tracking events.
 */
open class TrackingEventDispatcher @JvmOverloads constructor(
    private val context: Context,
    private val trackingNetworkClient: TrackingNetworkClient = TrackingNetworkClient()
) {
    /**
     * Read when track() is called, so an event takes the bundle that is set at that time, not the
     * one set when enrichment runs.
     */
    @Volatile
    private var videoBundle: VideoBundle? = null

    open fun setVideoBundle(videoBundle: VideoBundle) {
        this.videoBundle = videoBundle
    }

    /**
     * Null bundle fields are skipped, so their keys are absent rather than empty. Without a
     * bundle, only technology type and device model are added.
     */
    private suspend fun TrackingEvent.enrich(videoBundle: VideoBundle?): TrackingEvent {
        withTechnologyType(technologyType)
        withDeviceModel(DeviceInfoProvider.instance.getDeviceDescription(context))
        videoBundle?.let { bundle ->
            withLifecycleId(bundle.lifecycleId)
            // Optional Data
            bundle.videoReference.videoId?.let { videoId ->
                withOptionalData("contentId", videoId)
                // The same video id goes under both "contentId" and "id".
                withOptionalData("id", videoId)
            }
            bundle.videoReference.drmContainer?.let { drmContainer ->
                withOptionalData("drmContainer", drmContainer.drmType.name.lowercase())
            }
            // A position the caller already put on the event wins over the player's runtime
            // position.
            if (!this.optionalData.containsKey("position")) {
                // positionMs is in milliseconds and is sent as a seconds string.
                bundle.runtimeInfo.positionMs?.let { position: Number ->
                    withOptionalData(
                        "position",
                        TrackingParams.convertToSecondsString(position.toLong())
                    )
                }
            }
            // Video Specification
            bundle.videoSource?.let { videoSource: VideoSource ->
                withOptionalData("videoURL", videoSource.contentUrl)
                videoSource.lifecycleId?.let { lifeCycleId ->
                    withOptionalData("vasLifecycleId", lifeCycleId)
                }
                videoSource.contentSourceId?.let { contentSourceId ->
                    withOptionalData("contentSourceId", contentSourceId)
                }
            }
        }
        return this
    }

    /**
     * Prepares [TrackingEvent] to be sent.
     * It appends some data that is common for all events.
     * It adds the video metadata from the bundle set via [setVideoBundle].
     */
    @Synchronized
    open fun track(event: TrackingEvent) {
        // Checked before launching, so skipped events never start a coroutine or get enriched.
        if (!trackingNetworkClient.isEnabled) {
            Logger.instance.debug("Skip $event")
            return // return early if tracking is disabled
        }

        // @Synchronized covers only the check and the launch. Enrichment and sending run later on
        // GlobalScope, so events may reach the client in a different order.
        val bundle = videoBundle
        GlobalScope.launch {
            val enriched = event.enrich(bundle)
            Logger.instance.info(enriched.toString())
            trackingNetworkClient.trackEvent(enriched)
        }
    }

    companion object EventFactory {

        /**
         * Sets only the name. The common data is added when the event goes through track().
         */
        fun createEvent(eventName: EventName): TrackingEvent =
            TrackingEvent().withEventName(eventName)

        /**
         * Sent as the technology type on every tracked event.
         */
        private const val technologyType = "vvs-android"
    }
}
