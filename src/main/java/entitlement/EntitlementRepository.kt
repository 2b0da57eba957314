/*
 * Fetches entitlement tokens for streaming and downloads through a Retrofit API, and retries once
 * after refreshing the user's access token if the server reports that token as invalid. Both
 * public requests build a request body and pass a suspend lambda to requestToken. requestToken
 * runs on the IO dispatcher and calls requestEntitlementToken, which turns the HTTP response into
 * a Result2. That result holds either the token string or an EntitlementErrorResult carrying the
 * failures parsed from the error body. isUserTokenInvalid reads those failures to decide whether
 * to refresh through the auth repository and run the same lambda again.
 */
package entitlement

import auth.AuthRepository
import de.ixviren.foundation.result.JoynError
import de.ixviren.playback.entitlement.EntitlementErrorResult
import de.ixviren.playback.entitlement.internal.EntitlementApi
import de.ixviren.playback.entitlement.internal.EntitlementFailureData
import de.ixviren.playback.entitlement.internal.EntitlementRequestBody
import de.ixviren.playback.entitlement.internal.EntitlementTokenData
import entitlement2.ContentType as ContentType2
import entitlement2.EntitlementError
import entitlement2.EntitlementErrorCode
import entitlement2.EntitlementFailure
import entitlement2.EntitlementReason
import entitlement2.EntitlementRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.untaggedLogger
import okhttp3.ResponseBody
import result.Result2
import retrofit2.Response

/**
 * Keeps no mutable state, so calls are independent; ioDispatcher decides where network calls and
 * error parsing run.
 */
internal class EntitlementRepositoryImpl(
    private val entitlementApi: EntitlementApi,
    private val authManager: AuthRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : EntitlementRepository {
    private val logger by untaggedLogger()

    override suspend fun requestAccess(contentId: String, assetType: ContentType2, pin: String?): Result2<String> {
        return requestToken {
            it.getEntitlementToken(
                requestBody = EntitlementRequestBody(
                    contentId = contentId,
                    assetType = assetType.asString(),
                    pin = pin,
                ),
            )
        }
    }

    /**
     * Downloads always send the VOD asset type and require a PIN, unlike requestAccess, where pin
     * may be null.
     */
    override suspend fun requestLicense(contentId: String, pin: String): Result2<String> {
        return requestToken {
            it.getDownloadToken(
                requestBody = EntitlementRequestBody(
                    contentId = contentId,
                    assetType = ContentType2.VOD.asString(),
                    pin = pin,
                ),
            )
        }
    }

    /**
     * A null body or one that fails to read or decode gives a single client-side failure. A JSON
     * array gives one failure per element, so an empty array gives an empty list.
     */
    private fun parseErrors(errorBody: ResponseBody?): List<EntitlementFailure> = buildList {
        if (errorBody != null) {
            try {
                addAll(
                    Json.decodeFromString<List<EntitlementFailureData>>(errorBody.string())
                        .map { data -> EntitlementFailure(data.errorCode, data.message) },
                )
            } catch (e: Exception) {
                logger.error()?.log(e) { "Entitlement Error, failed to parse errors" }
                add(EntitlementFailure("ENT_CLIENT_ERROR_WHILE_MAPPING", "${e.message} Error While Mapping"))
            }
        } else {
            logger.error()?.log(null) { "Entitlement Error, empty error body" }
            add(EntitlementFailure("ENT_CLIENT_EMPTY_ERROR_LIST", "Error Body Empty"))
        }
    }

    /**
     * Makes at most two API calls. Example: the first call fails with USER_TOKEN_INVALID and the
     * refresh succeeds, so the second call's result is returned as is, even if it fails again.
     */
    private suspend fun requestToken(
        api: suspend (EntitlementApi) -> Response<EntitlementTokenData>,
    ): Result2<String> = withContext(ioDispatcher) {
        // Make first request
        val entitlementResult = requestEntitlementToken(api)

        when (isUserTokenInvalid(entitlementResult.error)) {
            true -> {
                // Token is invalid - update it and try again
                val updateResult = authManager.fetchAccessToken()
                // If the refresh fails, its error is dropped and the caller sees the first
                // entitlement error instead.
                if (updateResult.isSuccess) {
                    // Try original request again
                    requestEntitlementToken(api)
                } else {
                    // Could not get a new access token - return the error from the first request
                    entitlementResult
                }
            }
            else -> {
                // We got a success or a different error - return that to the caller
                entitlementResult
            }
        }
    }

    /**
     * Returns false for a null error, for errors of another type such as exceptions caught by
     * runCatching, and for codes that fromCode cannot map to a reason.
     */
    private fun isUserTokenInvalid(error: JoynError?) =
        (error as? EntitlementErrorResult)
            ?.cause
            ?.entitlementFailures
            ?.any {
                val errorCode = EntitlementReason.fromCode(it.errorCode)?.errorCode
                errorCode == EntitlementErrorCode.USER_TOKEN_INVALID
            } ?: false

    /**
     * This when is used as an expression and has no else branch, so every ContentType2 value needs
     * its own case.
     */
    private fun ContentType2.asString(): String {
        return when (this) {
            ContentType2.LIVE -> "LIVE"
            ContentType2.VOD -> "VOD"
        }
    }

    private suspend fun requestEntitlementToken(
        api: suspend (EntitlementApi) -> Response<EntitlementTokenData>,
    ): Result2<String> {
        // Exceptions thrown by the API call become the returned failure unchanged, without any
        // response inspection.
        val responseResult = Result2.runCatching { api(entitlementApi) }

        responseResult.error?.also {
            return Result2.failure(it)
        }
        val response = responseResult.value
        // A successful response with a null body is reported as a client-side empty-token failure
        // rather than as a success.
        return if (response.isSuccessful) {
            val token = response.body()
            if (token != null) {
                Result2.success(token.token)
            } else {
                logger.error()?.log(null) { "Received success response while fetching entitlement token but it is empty!" }
                Result2.failure(
                    EntitlementErrorResult(
                        EntitlementError(
                            message = "Success but token is empty",
                            entitlementFailures = listOf(
                                EntitlementFailure(
                                    errorCode = "ENT_CLIENT_EMPTY_TOKEN_ERROR",
                                    message = "Successful response but empty token",
                                ),
                            ),
                        ),
                    ),
                )
            }
        } else {
            // For a non-successful response, the HTTP code goes into the message, for example
            // "HTTP code = 401". The parsed failures are attached so that the retry check can find
            // USER_TOKEN_INVALID.
            val errors = parseErrors(response.errorBody())
            val errorResult = EntitlementError(
                message = "Failed to retrieve entitlement token, HTTP code = ${response.code()}",
                entitlementFailures = errors,
            )
            Result2.failure(EntitlementErrorResult(cause = errorResult))
        }
    }
}
