package app.talvefen

import de.ixviren.omniplayer.api.VideoSource
import de.renmezo.omniplayer.joyn.internal.JoynPlayoutFetcherApi
import app.model.ErrorCode
import app.model.FetchResult
import app.model.NetworkErrorChecker
import app.model.featureLogger
import joyn.playback.VideoSourceResolver
import media.playback.payload.MediaInfo2 as MediaInfo
import media.playback.payload.StreamType
import player.error.PlayerErrorType
import player.error.TypedPlayerError
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Video source fetcher implementation using the backend HTTP fetcher endpoint.
 *
 * Supports linear ad replacement (LAR) when configured.
 */
class JoynVideoPrivoTix(
    private val apiService: JoynPlayoutFetcherApi,
    private val joynFetcherRequestBuilder: StreamRequestBuilder,
    private val streamTypeDataMapper: StreamTypeMapper = StreamTypeMapper(),
    private val joynVideoSourceDataMapper: VideoSourceMapper = VideoSourceMapper(),
    private val json: Json = Json { encodeDefaults = true },
) : VideoSourceResolver {
    private val logger by featureLogger()

    // Every failure, including one thrown while building the body, is returned as a Failure rather
    // than thrown; only a cancellation is rethrown.
    override suspend fun resolveVideoSource(
        mediaInfo: MediaInfo,
        entitlementToken: String?,
        linearAdReplacement: String?,
    ): FetchResult<VideoSource> {
        try {
            val requestBody = buildRequestBody(mediaInfo.streamType, linearAdReplacement)
            val response = apiService.getVideoSource(
                contentType = streamTypeDataMapper.toPathSegment(mediaInfo.streamType),
                contentId = mediaInfo.mediaId,
                requestBody = requestBody,
            )
            return handleResponse(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Network errors get NETWORK_ERROR; any other exception gets a null code and its own
            // message.
            return createError(
                code = if (NetworkErrorChecker.isNetworkError(e)) ErrorCode.NETWORK_ERROR.code else null,
                message = e.message,
                cause = e
            )
        }
    }

    /**
     * Create error result with proper typing.
     */
    private fun createError(
        code: String? = null,
        message: String? = null,
        cause: Throwable? = null,
    ): FetchResult.Error {
        val error = TypedPlayerError(
            type = PlayerErrorType.SOURCE_FETCHER,
            code = code,
            errorMessage = message,
            errorCause = cause
        )
        return FetchResult.Error(error)
    }

    /**
     * Build JSON request body using Kotlin Serialization.
     *
     * Serializes the request to JSON and creates a RequestBody for HTTP transmission.
     *
     * @throws IllegalStateException if request preparation fails
     */
    private fun buildRequestBody(streamType: StreamType, linearAdReplacement: String?): RequestBody {
        val fetcherRequest = joynFetcherRequestBuilder.buildRequest(
            streamType = streamType,
            linearAdReplacement = linearAdReplacement,
        )
        // On a SerializationException encodePayload logs and returns null, so this throws an
        // IllegalStateException. The catch in resolveVideoSource turns it into a Failure.
        val encodedRequest = encodePayload(fetcherRequest)
            ?: error("Failed to prepare encoded request")

        val jsonString = encodedRequest.toString(Charsets.UTF_8)

        return jsonString.toRequestBody("application/json".toMediaType())
    }

    /**
     * Encode the request payload to byte array using kotlinx.serialization.
     *
     * @param payload FetcherRequest
     * @return The encoded JSON request as a byte array, or null if encoding failed
     */
    private fun encodePayload(payload: FetcherRequest): ByteArray? = try {
        // encodeDefaults = true in the default Json writes fields left at their default values
        // into the body.
        json.encodeToString(FetcherRequest.serializer(), payload)
            .toByteArray(Charsets.UTF_8)
    } catch (e: SerializationException) {
        logger.info()?.log(e) {
            val message = e.localizedMessage ?: "Failed to encode payload."
            "PrivoTix: $message"
        }
        null
    }

    /**
     * Handle HTTP response and convert to FetchResult.
     */
    private fun handleResponse(response: Response<PlayoutPlaylistResponse>): FetchResult<VideoSource> {
        return if (response.isSuccessful) {
            parseSuccessResponse(response)
        } else {
            parseErrorResponse(response)
        }
    }

    /**
     * Parse successful HTTP response (2xx).
     *
     * Extracts playlist data from HTTPs response and maps to VideoSource.
     */
    private fun parseSuccessResponse(response: Response<PlayoutPlaylistResponse>): FetchResult<VideoSource> {
        // A 2xx response with no body is still a Failure, with no error code.
        val body = response.body()
            ?: return createError(message = "Response body is null")

        return joynVideoSourceDataMapper.toVideoSource(body).let { result ->
            FetchResult.Success(result)
        }
    }

    /**
     * Parse error HTTP response (non-2xx).
     *
     * For 401/403 the message comes from the error body, otherwise from the HTTP status message.
     *
     * @param response HTTP error response
     * @return FetchResult Failure with error details
     */
    private fun parseErrorResponse(response: Response<PlayoutPlaylistResponse>): FetchResult<VideoSource> {
        // For 401 and 403 the message is the error body's "message" field, or readJsonField's
        // fallback text. Other statuses use the HTTP status message.
        val message = response.errorBody()?.readJsonField("message")
        val statusCode = response.code()
            .takeIf { it == 401 || it == 403 }
        // The code is the HTTP status as text, e.g. "404".
        val result = createError(
            code = response.code().toString(),
            message = if (statusCode != null) message else response.message(),
        )

        return result
    }
}
