/*
 * Polls the concurrent-stream detection API with an entitlement ID taken from the latest JWT
 * passed to updateToken. updateToken must succeed before checkConcurrentStream reaches the
 * network; until then, or after a bad token clears the ID, each check returns a failed Result.
 * Errors inside a check, HTTP failures included, come back as Result.failure rather than being
 * thrown.
 */
package app.talvefen

import app.model.ConcurrentStream
import app.model.ConcurrentStreamSource
import app.model.featureLogger
import de.renmezo.omniplayer.joyn.internal.ConcurrentStreamDetectionApi
import joyn.playback.EntitlementTokenUpdater
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import player.error.PlayerErrorType
import player.error.TypedPlayerError
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class ExtraMetadata(
    private val apiService: ConcurrentStreamDetectionApi,
    private val verificationPeriod: Duration = 10.seconds,
    private val json: Json = Json { configureJson() },
) : ConcurrentStreamSource, EntitlementTokenUpdater {
    private val logger by featureLogger()
    private var entitlementId: String? = null
    // Polling period for callers; the default of 10 seconds gives 10000.
    override val checkIntervalMillis: Long get() = verificationPeriod.inWholeMilliseconds

    override suspend fun checkConcurrentStream(): Result<ConcurrentStream> = runCatching {
        val id = entitlementId ?: createError("Entitlement ID is not set")
        val response = apiService.isTerminated(id)
        when {
            // Non-2xx responses and empty bodies become a CONCURRENT_STREAM error carrying the
            // HTTP status, e.g. code "403".
            response.isSuccessful && response.body() != null -> ConcurrentStream(
                terminated = response.body()!!.terminated,
                terminationReason = response.body()!!.terminationReason,
            )

            else -> createError(
                message = response.message(),
                code = response.code().toString(),
            )
        }
    }

    override fun updateToken(token: String) {
        runCatching {
            val decodedPayload = JwtDecoder.decodePayload(token)
            json.decodeFromString<EntitlementPayload>(decodedPayload)
        }.onSuccess { payload ->
            val id = payload.entitlementId
            entitlementId = id
        }.onFailure { error ->
            entitlementId = null
            logger.e(error) { "Failed to decode entitlement token: ${error.message}" }
        }
    }

    // Returns Nothing, so it can stand in for a value in elvis and when branches.
    private fun createError(
        message: String? = null,
        throwable: Throwable? = null,
        code: String? = null,
    ): Nothing = throw TypedPlayerError(
        type = PlayerErrorType.CONCURRENT_STREAM,
        code = code,
        errorMessage = message ?: "Unknown error",
        errorCause = throwable,
    )

    private companion object {
        fun JsonBuilder.configureJson() {
            encodeDefaults = true
            // Unknown payload fields are skipped, so extra JWT claims do not break decoding.
            ignoreUnknownKeys = true
        }
    }
}
