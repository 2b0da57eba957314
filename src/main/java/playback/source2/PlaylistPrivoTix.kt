/*
 * Fetches a playlist source for one content item by building a request DTO from the fetch params
 * and the device config, encoding it as JSON and posting it through SourceFetchingApi with the
 * entitlement token. A successful response with a body goes through ResponseMapper into
 * Result2.success. Any other response becomes a failure wrapping a PlaybackError chosen by HTTP
 * status.
 */
package playback.source2

import app.logging.LogConfig
import app.logging.untaggedDelegate
import de.ixviren.playback.source.SourceFetchingErrorResult
import de.ixviren.playback.source.internal.SourceFetchingApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import playback.source.PlaybackError
import playback.source.PlaylistSource
import playback.source.PlaylistSourceConfig
import playback.source.PlaylistSourceFetchParams
import playback.source.PrivoTix
import result.Result2
import retrofit2.Response
import serialization.JsonHolder

/**
 * Implementation of the PrivoTix interface that uses Retrofit.
 *
 * See [SourceFetchingApi].
 */
internal class PlaylistPrivoTix(
    private val privoTixApi: SourceFetchingApi,
    private val playlistSourceConfig: PlaylistSourceConfig,
    private val playlistSourceMapper: ResponseMapper,
    private val ioDispatcher: CoroutineDispatcher,
) : PrivoTix {

    private val logger by untaggedDelegate { configureLogger(this) }
    private val json = JsonHolder.json()

    private fun configureLogger(config: LogConfig) {
        config.tag = "Playlist Source Fetcher"
    }

    override suspend fun fetchSources(
        params: PlaylistSourceFetchParams,
        entitlementToken: String,
    ): Result2<PlaylistSource> {
        logger.logWarning { "Fetching playlist sources for content: ${params.contentId}" }

        // Building the request, encoding it, calling the API and parsing the response all run on
        // ioDispatcher.
        return withContext(ioDispatcher) {
            val requestBody = SourceRequestBuilder(
                streamingFormat = params.streamingFormat,
                protectionSystem = params.protectionSystem.value,
                platform = playlistSourceConfig.platform,
                model = playlistSourceConfig.model,
                manufacturer = playlistSourceConfig.manufacturer,
                encryptionScheme = params.encryptionScheme,
            ).apply {
                // Optional params are applied only when non-null, so otherwise the builder
                // defaults stay; apply discards the setters' return values, which are only the
                // builder itself.
                params.linearAdReplacement?.let { withCustomData(it) }
                params.maxResolution?.let { withResolution(it) }
                params.variantName?.let { withName(it) }
            }
                .withForceHd(params.enableSubtitles)
                .withMultiKey(params.enableMultiAudio)
                .withDolbyAtmos(params.enableDolbyAudio)
                .withLevel(params.maxSecurityLevel)
                .build()

            val psfResponse = privoTixApi.fetchPlaybackSource(
                contentId = params.contentId,
                contentType = params.contentResourceType.value,
                requestBody = createRequestBody(requestBody),
                entitlementToken = entitlementToken,
            )

            parseResponse(psfResponse)
        }
    }

    /**
     * Throws IllegalStateException when encoding fails, so a serialization problem leaves
     * fetchSources as an exception rather than as a failed Result2.
     */
    private fun createRequestBody(request: PlaylistSourceRequestDto): RequestBody {
        val payload = encodePayload(request)
            ?: error("Failed to prepare encoded request")
        return payload
            .toString(Charsets.UTF_8)
            .toRequestBody("application/json".toMediaType())
    }

    /**
     * Returns null instead of throwing on SerializationException so createRequestBody can raise
     * its own error; toByteArray encodes UTF-8, matching the decode in createRequestBody.
     */
    private fun encodePayload(value: PlaylistSourceRequestDto): ByteArray? {
        return try {
            json.encodeToString(value).toByteArray()
        } catch (exception: SerializationException) {
            logger.logInfo(exception) { "Failed to encode PSF request payload." }
            null
        }
    }

    private fun parseResponse(response: Response<PlaylistSourceResponseDto>): Result2<PlaylistSource> {
        return if (response.isSuccessful) {
            handleSuccessResponse(response)
        } else {
            handleErrorResponse(response)
        }
    }

    private fun handleErrorResponse(response: Response<PlaylistSourceResponseDto>): Result2<PlaylistSource> {
        // The error body is read once as a string, and is null when the response has none.
        val errorBodyAsString = response.errorBody()?.string()
        logger.logWarning { "Playlist sources fetching failed: $errorBodyAsString" }

        // A missing or empty body, or one that fails to decode for any reason, yields null, and
        // each branch below then falls back to a fixed message.
        val error = try {
            errorBodyAsString
                ?.takeIf(String::isNotEmpty)
                ?.let { json.decodeFromString<SourceFetchingErrorDto>(it) }
        } catch (e: Exception) {
            logger.logInfo(throwable = e) { "Unable to decode error body to string" }
            null
        }

        // Example: a 401 with no body gives Unauthorized("Entitlement token missing"), and a 500
        // with no decodable message gives Unknown("HTTP 500 - null", 500).
        val playbackError: PlaybackError = when (response.code()) {
            // Each issue becomes "[code] message"; the fallback list is used only when the DTO or
            // its issues are null, so an empty issues array gives an empty list.
            400 -> PlaybackError.InvalidPayload(
                error?.issues?.map { "[${it.code}] ${it.message}" } ?: listOf("Invalid Payload"),
            )

            401 -> PlaybackError.Unauthorized(error?.message ?: "Entitlement token missing")
            403 -> PlaybackError.TokenMismatch(error?.message ?: "ContentId/Token mismatch")
            404 -> PlaybackError.NotFound(error?.message ?: "Content not found")
            else -> PlaybackError.Unknown("HTTP ${response.code()} - ${error?.message}", response.code())
        }

        return Result2.failure(SourceFetchingErrorResult(playbackError))
    }

    private fun handleSuccessResponse(response: Response<PlaylistSourceResponseDto>): Result2<PlaylistSource> {
        logger.logWarning { "Playlist sources fetched successfully" }

        // A 2xx response with a null body is routed to the error path, where it lands in the
        // Unknown branch, e.g. "HTTP 204 - null" with code 204.
        return response.body()?.let {
            val playbackSource = playlistSourceMapper.toPlaybackResponse(it)
            Result2.success(playbackSource)
        } ?: handleErrorResponse(response)
    }
}
