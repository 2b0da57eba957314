/*
 * Turns a failed media-source HTTP response into readable error text, chosen by status code from
 * ApiErrorType descriptions.
 */
package app.privotix.mapper

import app.error.ApiErrorType
import de.renmezo.omniplayer.soeg.privotix.model.response.MediaSource
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import response.error.SoegErrorResponse
import retrofit2.Response

class ErrorMessageMapper {

    fun toErrorMessage(input: Response<MediaSource>): String =
        with(input) {
            // Exact codes are matched before the ranges, so 404 gets the not-found text rather
            // than bad-request; codes outside 400..599, such as 302, fall to UNKNOWN.
            when (code()) {
                401 -> ApiErrorType.TOKEN_VALIDATION_ERROR.description
                400, 402 -> {
                    ApiErrorType.BAD_REQUEST_ERROR.description
                }
                403 -> {
                    // Only for 403 is the body decoded as a SoegErrorResponse to use its error
                    // title; a missing body, parse failure or missing title falls back to
                    // bad-request text.
                    errorBody()?.let { soegError ->
                        runCatching {
                            Json.decodeFromString<SoegErrorResponse>(soegError.charStream().readText())
                        }.getOrNull()?.error?.title
                    } ?: ApiErrorType.BAD_REQUEST_ERROR.description
                }
                404 -> {
                    ApiErrorType.NOT_FOUND_ERROR.description
                }
                in 405..499 -> {
                    ApiErrorType.BAD_REQUEST_ERROR.description
                }
                in 500..599 -> {
                    ApiErrorType.SERVER_ERROR.description
                }
                else -> {
                    ApiErrorType.UNKNOWN.description
                }
            }
        }
}
