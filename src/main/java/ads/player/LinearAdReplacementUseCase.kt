/*
 * Looks up a linear ad replacement URL, but only for live streams.
 */
package ads.player

import media.playback.payload.StreamType

class LinearAdReplacementUseCase(
    private val adSessionController: AdSessionManager,
    private val linearAdReplacementMapper: LinearAdReplacementMapper = LinearAdReplacementMapper()
) {
    suspend fun fetchLinearAdReplacement(streamType: StreamType): String? {
        return when (streamType) {
            StreamType.Live -> {
                // A failed fetch becomes an empty list, so the mapper returns null instead of the
                // error surfacing.
                linearAdReplacementMapper.findLinearAdUrl(
                    adSessionController
                        .fetchAdBreaks()
                        .getOrNull().orEmpty()
                )
            }

            else -> null
        }
    }
}
