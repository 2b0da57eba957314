/*
 * Decides whether a format can be decoded by finding the device decoder for its sample MIME type
 * and asking that decoder about the full format, logging each result.
 */
package ads.player

import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import app.model.featureLogger

/**
 * Default implementation of [FormatSupportChecker].
 *
 * This class uses Media3's [MediaCodecUtil] to query the device's available
 * decoders and check for format support.
 */
public class DecoderSupportChecker : FormatSupportChecker {

    private val logger by featureLogger()

    override fun isFormatSupported(format: Format): Boolean {
        // A format without a sample MIME type is reported as unsupported.
        val mimeType = format.sampleMimeType ?: return false

        return try {
            // The two false arguments ask for a non-secure, non-tunneling decoder; a null result
            // counts as unsupported.
            val decoderInfo = MediaCodecUtil.getDecoderInfo(mimeType, false, false)
            val isSupported = decoderInfo?.isFormatSupported(format) ?: false

            logger.activeSink()?.logWarning(null) {
                "AudioTrack Codec check for $mimeType: supported=$isSupported"
            }

            isSupported
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            logger.activeSink()?.logInfo(e) {
                "Decoder query failed with an exception for mimeType: $mimeType"
            }
            false
        }
    }
}
