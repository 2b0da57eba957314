/*
 * Turns envelope DTOs into one EnvelopesData with an expiration time. Each DTO of a supported type
 * with a non-null value becomes a UniversalIdEnvelope. Any exception on the way makes buildResult
 * return null instead of throwing, including the one raised when no supported DTO exists.
 */
package app.envelope

import app.identity.EnvelopesData
import app.identity.UniversalIdEnvelope
import app.identity.UniversalIdSource
import app.time.TimeProvider

/**
 * Builds [EnvelopesData] from the envelopes of the supported types.
 * Returns null if none of them is present.
 */
class EnvelopeResultBuilder(
    private val timeProvider: TimeProvider,
) {
    /**
     * Type codes that buildResult accepts; DTOs of any other type are dropped.
     */
    private val supportedTypes = listOf(
        UniversalIdSource.EnvelopeLiveramp.type,
        UniversalIdSource.PairId.type
    )

    fun buildResult(
        envelopeDtoList: List<EnvelopeDto>,
        refreshInternalInMilliseconds: Long,
    ): EnvelopesData? {
        return runCatching {
            val envelopeModels = mutableListOf<UniversalIdEnvelope>()

            envelopeDtoList.filter {
                supportedTypes.contains(it.type)
            }.onEach { envelopeDto ->
                envelopeDto.value?.let {
                    envelopeModels.add(
                        UniversalIdEnvelope(
                            type = envelopeDto.type,
                            value = it
                        )
                    )
                }
            }.takeIf {
                it.isNotEmpty()
            } ?: error("Required Envelopes are not found")

            // Expiration is the current time plus the interval; for example, a current time of
            // 1000 plus 60000 gives 61000.
            EnvelopesData(
                expirationTime = timeProvider.now() + refreshInternalInMilliseconds,
                envelopes = envelopeModels,
            )
        }.getOrNull()
    }
}
