/*
 * Turns a stream type and an optional ad-replacement value into a request. It picks a format from
 * the config, asks the encryption resolver for a scheme using that format and a live flag,
 * converts the format to its wire form, and then chooses the request subtype.
 */
package app.talvefen

import joyn.playback.StreamingFormatConfig
import joyn.playback.StreamingFormat as StreamingFormatData
import media.playback.payload.StreamType

/**
 * Builds a typed [FetcherRequest] from the streaming format configuration.
 *
 * Live streams use the live format, everything else the VOD format.
 */
class StreamRequestBuilder(
    private val streamingFormatConfig: StreamingFormatConfig,
    private val encryptionSchemeProvider: EncryptionSchemeResolver = AdSessionEventListenerHolder(),
) {
    fun buildRequest(streamType: StreamType, linearAdReplacement: String?): FetcherRequest {
        // Only StreamType.Live selects the live format; every other stream type gets the VOD
        // format.
        val streamingFormatData: StreamingFormatData =
            if (streamType == StreamType.Live) {
                streamingFormatConfig.live
            } else {
                streamingFormatConfig.vod
            }
        val encryptionScheme =
            encryptionSchemeProvider.resolveEncryptionScheme(streamingFormatData, streamType == StreamType.Live)
        val wireStreamingFormat = streamingFormatData.toDto()

        // Any non-null value selects the LAR subtype, so passing null is the only way to get a
        // StandardRequest.
        return if (linearAdReplacement != null) {
            FetcherRequest.LarEnabledRequest(
                streamingFormat = wireStreamingFormat,
                encryptionScheme = encryptionScheme,
                linearAdReplacement = linearAdReplacement,
            )
        } else {
            FetcherRequest.StandardRequest(
                streamingFormat = wireStreamingFormat,
                encryptionScheme = encryptionScheme,
            )
        }
    }
}
