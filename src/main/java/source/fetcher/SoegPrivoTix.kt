/*
 * Fetches a video source from the SOEG playout API by packing the resolved content ID and an
 * optional bandwidth cap into JWT claims and signing them with HS256. The config's access ID
 * becomes the header's kid, and its encryption key becomes the signing key. The response is turned
 * into a FetchResult. Every failure path, whether a thrown exception, a non-2xx status or an error
 * inside a 2xx body, ends in createError, so callers always get a SOURCE_FETCHER error.
 */
package source.fetcher

import app.logging.Logger
import app.model.FetchResult
import app.model.featureLogger
import app.privotix.mapper.ErrorMessageMapper
import app.privotix.mapper.MediaUrlMapper
import app.privotix.mapper.SoegRequestMapper
import app.privotix.mapper.VideoSourceMapper
import app.model.ErrorCode
import app.model.NetworkErrorChecker
import de.ixviren.omniplayer.api.VideoSource
import de.renmezo.omniplayer.soeg.config.model.PrivoTixSevenOneConfig
import de.renmezo.omniplayer.soeg.privotix.api.SoegPlayoutFetcherApi
import de.renmezo.omniplayer.soeg.privotix.model.request.Header
import de.renmezo.omniplayer.soeg.privotix.model.request.SoegFetcherRequest
import de.renmezo.omniplayer.soeg.privotix.model.response.MediaSource
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys
import media.playback.payload.MediaInfo2 as MediaInfo
import player.error.PlayerErrorType
import player.error.TypedPlayerError
import retrofit2.Response
import kotlin.reflect.full.memberProperties

/**
 * A source fetcher implementation that fetches [VideoSource]s from the SOEG playout API.
 */
class SoegPrivoTix(
    private val apiService: SoegPlayoutFetcherApi,
    private val contentIdMapper: MediaUrlMapper = MediaUrlMapper(),
    private val soegFetcherRequestMapper: SoegRequestMapper = SoegRequestMapper(),
    private val soegVideoSourceDataMapper: VideoSourceMapper = VideoSourceMapper(),
    private val errorMessageMapper: ErrorMessageMapper = ErrorMessageMapper()
) : PrivoTix {

    private val logger: Logger by featureLogger()

    /**
     * The mediaInfo is resolved to a content ID before the config is checked, so a failure in
     * resolveUrl is reported even when the config is null.
     */
    override suspend fun fetchSources(
        mediaInfo: MediaInfo,
        soegPrivoTixConfig: PrivoTixSevenOneConfig?,
        forceBandwidthLimit: Boolean
    ): FetchResult<VideoSource> = runCatching {
        // Everything thrown here becomes a FetchResult.Error, including a missing access ID or key and HMAC
        // key errors.
        apiService.getSources(
            token = buildJwt(
                contentId = contentIdMapper.resolveUrl(mediaInfo),
                forceBandwidthLimit = forceBandwidthLimit,
                soegPrivoTixConfig = soegPrivoTixConfig
            )
        ).handleResponse()
    }.getOrElse { throwable ->
        createError(
            if (NetworkErrorChecker.isNetworkError(throwable)) {
                // Only errors that NetworkErrorChecker recognises get a code; the throwable's
                // message and the throwable itself are passed on either way.
                ErrorCode.NETWORK_ERROR.code
            } else {
                // Any other exception, such as a missing access ID, leaves the code null.
                null
            },
            throwable.message,
            throwable
        )
    }

    /**
     * A 2xx status can still yield a FetchResult.Error when the first data entry carries an error.
     */
    private fun Response<MediaSource>.handleResponse() =
        if (isSuccessful) handleSuccessResponse() else handleErrorResponse()

    // A missing error entry counts as success, even when the response carries no data at all.
    private fun Response<MediaSource>.handleSuccessResponse(): FetchResult<VideoSource> = body()
        ?.data
        ?.values
        ?.firstOrNull()
        .let {
            // An error entry's numeric code is turned into a string and its title becomes the
            // message. Otherwise the first entry is mapped, and it may be null if the body, data
            // or values were absent.
            it?.error?.let { error ->
                createError(error.code?.toString(), error.title)
            } ?: FetchResult.Success(soegVideoSourceDataMapper.toVideoSource(it))
        }

    /**
     * The HTTP status becomes the code, so a 404 gives "404", and the message comes from
     * errorMessageMapper.
     */
    private fun Response<MediaSource>.handleErrorResponse(): FetchResult<VideoSource> {
        if (message().isNotEmpty()) {
            // The reason phrase is logged only if it is non-empty and a log sink is active.
            logger.activeSink()?.logInfo(null) { "PrivoTixError: message = ${message()}" }
        }
        return createError(
            code().toString(),
            errorMessageMapper.toErrorMessage(this)
        )
    }

    /**
     * An empty access ID fails before the encryption key is checked, so only the first missing
     * value is reported.
     */
    private fun buildJwt(
        contentId: String,
        forceBandwidthLimit: Boolean,
        soegPrivoTixConfig: PrivoTixSevenOneConfig?
    ): String {
        val params = buildRequestParams(contentId, forceBandwidthLimit)

        val accessId = requireAccessId(soegPrivoTixConfig)
        val encryptionKey = requireEncryptionKey(soegPrivoTixConfig)

        val header = Header(kid = accessId)
        // The JWT header holds one entry per Header property, named after that property, including
        // properties left at their default values.
        val headerMap = Header::class.memberProperties.associate { it.name to it.get(header) }
        // This uses the UTF-8 bytes of the key. JJWT rejects keys shorter than 256 bits, so a
        // 20-character ASCII key (160 bits) throws.
        val key = Keys.hmacShaKeyFor(encryptionKey.toByteArray())
        return Jwts.builder()
            .setHeader(headerMap)
            .setClaims(params)
            .signWith(key, SignatureAlgorithm.HS256)
            .compact()
    }

    /**
     * A null config, a null access ID and an empty access ID all throw the same exception, and its
     * message includes the config's toString.
     */
    private fun requireAccessId(soegPrivoTixConfig: PrivoTixSevenOneConfig?): String =
        soegPrivoTixConfig?.accessId?.takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException(
                "Missing access ID in SOEG configuration. Configuration: $soegPrivoTixConfig"
            )

    private fun requireEncryptionKey(soegPrivoTixConfig: PrivoTixSevenOneConfig?): String =
        soegPrivoTixConfig?.encryptionKey?.takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException(
                "Missing encryption key in SOEG configuration. Configuration: $soegPrivoTixConfig"
            )

    private fun buildRequestParams(
        contentId: String,
        forceBandwidthLimit: Boolean
    ): Map<String, Any?> {
        // The payload map returned by the mapper becomes the JWT claims directly.
        return SoegFetcherRequest(
            contentId = contentId,
            maxBandwidth = if (forceBandwidthLimit) LOW_BANDWIDTH_LIMIT else null
        ).let {
            soegFetcherRequestMapper.toPayload(it)
        }
    }

    private fun createError(code: String? = null, message: String? = null, cause: Throwable? = null) =
        FetchResult.Error(
            TypedPlayerError(
                type = PlayerErrorType.SOURCE_FETCHER,
                code = code,
                errorMessage = message,
                errorCause = cause
            )
        )

    private companion object {
        // This is sent as maxBandwidth only when forceBandwidthLimit is true; otherwise
        // maxBandwidth is null.
        private const val LOW_BANDWIDTH_LIMIT = 500000.0
    }
}
