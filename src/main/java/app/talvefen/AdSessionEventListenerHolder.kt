/*
 * Chooses the encryption scheme for a stream: only live HLS can get CBCS, and only when the build
 * check passes; everything else uses CENC.
 */
package app.talvefen

import joyn.playback.StreamingFormat

internal class AdSessionEventListenerHolder(
    private val buildVersionProvider: BuildVersionProvider = AdSessionEventListener(),
) : EncryptionSchemeResolver {
    override fun resolveEncryptionScheme(streamingFormat: StreamingFormat, isLive: Boolean): EncryptionScheme = when {
        streamingFormat == StreamingFormat.HLS && isLive -> {
            // For example, live HLS on API 24 falls back to CENC.
            if (buildVersionProvider.isSupported()) EncryptionScheme.CBCS else EncryptionScheme.CENC
        }

        else -> EncryptionScheme.CENC
    }
}
