/*
 * Adapts the generic NielsenEventSink calls to NielsenSdkProxy. Metadata objects become
 * NielsenEvent instances, are serialized to JSON strings through buildMetadata and passed on,
 * while playhead, end and stop calls go straight through. The adapter keeps no state besides the
 * proxy, so call order is left to its caller and to the proxy.
 */
package nielsen3

import nielsentracking.NielsenEventSink
import nielsentracking.NielsenMetadata

internal class NielsenEventAdapter(private val sdkProxy: NielsenSdkProxy) :
    NielsenEventSink {

    /**
     * The name is wrapped in channel-info JSON first, since the proxy accepts only a JSON string.
     */
    override fun sendChannelName(channelName: String) =
        sdkProxy.sendChannelInfo(NielsenEvent.createChannelInfo(channelName))

    override fun setPlayheadPosition(position: Long) = sdkProxy.setPlayheadPosition(position)

    /**
     * Each branch builds an event with action 1, so buildMetadata yields JSON unless building
     * fails; in that case null reaches the proxy.
     */
    override fun sendMetadata(metadata: NielsenMetadata) {
        when (metadata) {
            is NielsenMetadata.LiveStreamMetadata -> sdkProxy.sendMetadata(
                NielsenEvent.createLiveStreamEvent(
                    tvBrand = metadata.tvBrand,
                    liveStreamId = metadata.liveStreamId,
                    agofLiveCode = metadata.agofLiveCode,
                    proMamsContentId = metadata.proMamsContentId
                ).buildMetadata()
            )

            is NielsenMetadata.ContentMetadata2 -> {
                // A missing format name becomes an empty string because createClipEvent needs a
                // non-null one; the title segment then starts with "|".
                val formatName = metadata.formatName ?: ""
                // duration is passed on as its plain toString text with no unit conversion, unlike
                // the ad branch below.
                val length = metadata.duration.toString()
                val proMamsContentId = metadata.proMamsContentId
                val nielsenId = metadata.nielsenId
                val videoName = metadata.videoName
                val event = NielsenEvent.createClipEvent(
                    clipId = metadata.clipId,
                    formatName = formatName,
                    videoName = videoName,
                    length = length,
                    videoDetailsHttpLink = metadata.videoDetailsHttpLink,
                    tvBrand = metadata.tvBrand,
                    proMamsContentId = proMamsContentId,
                    nielsenId = nielsenId
                )
                sdkProxy.sendMetadata(event.buildMetadata())
            }

            is NielsenMetadata.LiveOnDemandMetadata -> {
                val clipId = metadata.clipId
                // This combined name becomes program and is joined with videoName again inside
                // createClipEvent, e.g. tvBrand "X" and videoName "V" give c9
                // "liveOnDemandStream|X|V".
                val formatName = "liveOnDemandStream|${metadata.tvBrand}"
                val length = metadata.duration.toString()
                val proMamsContentId = metadata.proMamsContentId
                val nielsenId = metadata.nielsenId
                val videoName = metadata.videoName
                val event = NielsenEvent.createClipEvent(
                    clipId = clipId,
                    formatName = formatName,
                    videoName = videoName,
                    length = length,
                    videoDetailsHttpLink = metadata.videoDetailsHttpLink,
                    tvBrand = metadata.tvBrand,
                    proMamsContentId = proMamsContentId,
                    nielsenId = nielsenId
                )
                sdkProxy.sendMetadata(event.buildMetadata())
            }

            is NielsenMetadata.AdMetadata -> {
                val adPublisher = metadata.adPublisher
                val adId = metadata.adId
                val rollName = metadata.rollName
                val isSourceContentLive: Boolean = metadata.isSourceContentLive
                // Integer division drops the remainder, so 15999 ms becomes "15".
                val length = (metadata.durationMillis / 1000).toString()
                val proMamsContentId = metadata.proMamsContentId
                val agofCode = metadata.agofCode
                sdkProxy.sendMetadata(
                    NielsenEvent.createAdEvent(
                        length = length,
                        adPublisher = adPublisher,
                        proMamsContentId = proMamsContentId,
                        agofCode = agofCode,
                        rollName = rollName,
                        adId = adId,
                        isSourceContentLive = isSourceContentLive
                    ).buildMetadata()
                )
            }
        }
    }

    override fun end() = sdkProxy.end()

    override fun stop() = sdkProxy.stop()
}
