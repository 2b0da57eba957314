/*
 * Fetches linear ad replacement query parameters from the API as a JSON string, decodes the string
 * as a list of string lists, and turns each inner list into one parameter through the mapper.
 * Failures are returned inside the Result rather than thrown.
 */
package lar

import ads4.LinearAdReplacementQueryParameter
import ads4.logger
import app.logging.Logger
import app.mapper3.LarParameterMapper
import app.sdk.version.JsonProvider
import de.renmezo.omniplayer.ads.javascript.internal.beldato.api.Api
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class LarQueryParameterProvider(
    private val api: Api,
    private val larQueryParameterMapper: LarParameterMapper = LarParameterMapper(),
) {
    private val logger: Logger by logger()

    suspend fun fetchLarQueryParameters(): Result<List<LinearAdReplacementQueryParameter>> {
        // runCatching turns an exception from the call or from await into a failure Result.
        val larQueryParameters = runCatching { api.getLarQueryParameters().await() }

        return larQueryParameters
            .onFailure { logger.activeSink()?.logInfo(it) { "Failed to fetch LAR query parameters" } }
            .onSuccess { logger.activeSink()?.logWarning(null) { "getLarQueryParameters: ${larQueryParameters.getOrNull()?.jsonString}" } }
            .mapCatching {
                JsonProvider.instance.json.run {
                    // For example, [["a","b"],["c"]] yields two inner lists and so two parameters.
                    // A decoding or mapping exception becomes a failure here, after the onFailure
                    // step, so it is not logged.
                    decodeFromString(ListSerializer(ListSerializer(String.serializer())), it.jsonString)
                }.map { larQueryParameterMapper.parseLarParameter(it) }
            }
    }
}
