/*
 * Turns error JSON from the toolkit into a ToolkitError: decoding is lenient, and a decoded error
 * is tagged with the toolkit source, a fresh id and the content id. Null or undecodable input
 * becomes a MALFORMED_ERROR_RESPONSE error instead of an exception.
 */
package com.velririx.vvsplayer.toolkit

import app.player3.lenientJson
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.error.ToolkitErrors
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import java.util.UUID
import kotlinx.serialization.SerializationException

class ToolkitErrorParser {
    fun parseError(
        jsonObjectWrapper: JsonObjectWrapper,
        forContentId: String? = null
    ): ToolkitError = parseErrorJson(jsonObjectWrapper.jsonString, forContentId)

    fun parseErrorJson(toolkitErrorJsonString: String?, forContentId: String?): ToolkitError {
        if (toolkitErrorJsonString == null) {
            return ToolkitErrors.ToolkitErrorCode.MALFORMED_ERROR_RESPONSE.createError(
                devMessage = "Cannot parse toolkit error, JSON source is null!"
            )
        }
        return try {
            val toolkitError = lenientJson.decodeFromString(ToolkitError.serializer(), toolkitErrorJsonString)
            // Each call draws a new random UUID, so parsing the same JSON twice gives two distinct
            // ids, and cause is rebuilt from devMessage.
            toolkitError.copy(
                cause = Throwable(toolkitError.devMessage),
                source = ToolkitError.Source.TOOLKIT,
                id = UUID.randomUUID().toString(),
                forContentId = forContentId,
            )
        } catch (ex: SerializationException) {
            // Only SerializationException is handled here, and the message keeps the raw JSON for
            // debugging.
            val devMessage =
                "Cannot parse toolkit error: ${ex.message}. JSON source: `$toolkitErrorJsonString`"
            ToolkitErrors.ToolkitErrorCode.MALFORMED_ERROR_RESPONSE.createError(
                sourceError = ex,
                devMessage = devMessage,
                forContentId = forContentId,

            )
        }
    }
}
