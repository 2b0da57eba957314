package com.velririx.vvsplayer.config

import logging.Logger
import com.velririx.vvsplayer.config.model.ConvivaConfiguration
import com.velririx.vvsplayer.config.model.VvsPlayerConfig
import com.velririx.vvsplayer.player_api.PlayerConfiguration
import java.io.IOException
import kotlinx.serialization.json.JsonObject
import app.network.cache.cachedResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Internal implementation of Retrofit's [Callback] for configuration fetch results.
 *
 * Handles both success and failure paths, invoking appropriate listener methods and logging behavior.
 *
 * @property baseURL The base URL that was used in the config request.
 * @property configId The config ID used for this request.
 * @property listener The external success/failure callback.
 * @property configuration The parent [VvsConfiguration] for parsing.
 * @property playerConfiguration The runtime config descriptor providing the Conviva tracking flag.
 */
internal class ConfigFetchCallback(
    private val baseURL:String,
    private val configId : String,
    private val listener: VvsConfiguration.Listener,
    private val configuration: VvsConfiguration,
    private val playerConfiguration: PlayerConfiguration)
    : Callback<ResponseBody> {

    /**
     * Called if the HTTP request fails due to network issues or unexpected errors.
     *
     * This method skips execution if the call was already cancelled,
     * logs the throwable, and propagates the error to the [listener].
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A cancelled call reports nothing, so the listener receives neither onSuccess2 nor
        // onError for it.
        if (call.isCanceled) return

        Logger.error(t,"Configuration request failed")
        listener.onError(
            VvsConfiguration.ConfigException.VvsConfigurationFetchFailedException(
                t.message ?: "Configuration request failed"
            )
        )
    }

    /**
     * Called when the HTTP request completes, regardless of success or failure at the transport level.
     *
     * Logs a cache hit if the response came from the cache, and on success attempts to parse
     * the response body to a [VvsPlayerConfig]. On error, logs and propagates a descriptive failure.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // A cached response only adds a log line. It is handled the same way as a network
        // response.
        response.raw().cachedResponse() ?.let {
            Logger.info("Cache hit. Using VvsConfiguration from cache.")
        }

        // Non-2xx codes stop here as a fetch failure, and the body is never parsed.
        if (response.isSuccessful.not()) {
            val errorMessage = "External config was not fetched.\n" +
                    "Base configuration URl: $baseURL\n" +
                    "ConfigId : $configId\n" +
                    "Response code: ${response.code()}\n" +
                    "Body: ${runCatching { response.errorBody()?.string() }.getOrNull()}"

            Logger.warn(errorMessage)

            listener.onError(
                VvsConfiguration.ConfigException.VvsConfigurationFetchFailedException(errorMessage)
            )
            return
        }

        val bodyStringContent = try {
            // A null body becomes an empty string, so it is reported below as EmptyConfigException
            // rather than as a parse error.
            response.body()?.string().orEmpty()
        } catch (e: IOException) {
            e.printStackTrace()
            listener.onError(
                VvsConfiguration.ConfigException.VvsConfigurationFetchFailedException(
                    e.message ?: "Error during getting response as string!"
                )
            )
            return
        }

        if (bodyStringContent.isEmpty()) {
            listener.onError(VvsConfiguration.ConfigException.EmptyConfigException)
            return
        }
        
        // Null here means the JSON did not decode into VvsPlayerConfig.
        var config = configuration.parseConfigJson(bodyStringContent)

        if (config == null) {
            val errorMessage = "Malformed external configuration. BaseConfigurationURL: $baseURL, ConfigId: $configId"
            listener.onError(
                VvsConfiguration.ConfigException.VvsConfigurationParseException(errorMessage)
            )
            return
        }

        // Fall back to the "conviva" entry of the toolkit configuration
        if (config.convivaConfiguration == null) {
            // An explicit convivaConfiguration takes precedence. The "conviva" entry of
            // toolkitConfiguration is read only when that field is absent, and the field stays
            // null when the entry is missing too.
            config.convivaConfiguration =
                (config.toolkitConfiguration.get("conviva") as? JsonObject)?.let { jsonObject ->
                    ConvivaConfiguration.fromJson(jsonObject)
                }
        }

        // Rebuild the config with a updated "isEnabled" attribute
        config = config.convivaConfiguration?.let {
            // The isEnabled value from the server is always replaced by the local tracking flag.
            // Without any Conviva section, config passes through unchanged.
            config.copy(convivaConfiguration = it.copy(isEnabled = playerConfiguration.isConvivaTrackingEnabled))
        } ?: config

        listener.onSuccess2(config)
    }
}
