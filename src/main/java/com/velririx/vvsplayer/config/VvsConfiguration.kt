package com.velririx.vvsplayer.config

import androidx.annotation.Keep
import app.netstate.OkHttpFactory
import app.player3.defaultJson
import logging.Logger
import com.velririx.commons.error.ToolkitErrors
import com.velririx.vvsplayer.config.model.VvsPlayerConfig
import com.velririx.vvsplayer.config.service.ConfigApi
import com.velririx.vvsplayer.player_api.PlayerConfiguration
import java.io.File
import kotlinx.serialization.SerializationException
import retrofit2.Retrofit

/**
 * Represents the core configuration mechanism for the VVS player.
 *
 * This class fetches and parses player configuration from external sources.
 * It defines the logic for selecting the backend configuration environment and
 * initiating the config fetch process using retrofit and okHttp.
 *
 * It uses a cached OkHttp client and a Retrofit-based API [ConfigApi] to
 * retrieve remote configuration based on environment.
 *
 * **Usage Flow:**
 * 1. Describe environment and config ID via [PlayerConfiguration]
 * 2. Call [fetchConfig] with a [Listener] callback
 * 3. On success, receive [VvsPlayerConfig], on failure, a [ConfigException] is returned
 *
 * @property api Retrofit-generated service for configuration endpoints.
 */
class VvsConfiguration @Throws(IllegalStateException::class) private constructor(cacheDir: File?,
                                           private val api: ConfigApi) {


    /**
     * Sealed class hierarchy representing specific exception cases during configuration fetch/setup.
     *
     * Each type carries a message used for diagnostics.
     */
    sealed class ConfigException(message: String) : Throwable(message) {

        /**Thrown when Conviva SDK setup fails. */
        data class ConvivaConfigException(val convivaErrorMessage: String) :
            ConfigException(convivaErrorMessage)

        /**Thrown when the fetched config JSON is empty. */
        object EmptyConfigException :
            ConfigException("The Configuration Response is Empty!")

        /** Thrown when parsing the JSON config fails. **/
        data class VvsConfigurationParseException(val parseErrorMessage: String) :
            ConfigException(parseErrorMessage)

        /** Thrown when the configuration fetch request fails. **/
        data class VvsConfigurationFetchFailedException(val fetchErrorMessage: String) :
            ConfigException(fetchErrorMessage)

        /**
         * Maps each [ConfigException] subtype to an appropriate [ToolkitErrors.ToolkitErrorCode] string code.
         *
         * @receiver A specific configuration exception instance.
         * @return The corresponding error code for reporting or logging.
         */
        fun getErrorText() = when (this) {
            is VvsConfigurationFetchFailedException -> ToolkitErrors.ToolkitErrorCode.CONFIGURATION_FETCHING_FAILED.code
            is VvsConfigurationParseException -> ToolkitErrors.ToolkitErrorCode.CONFIGURATION_PARSING_FAILED.code
            is EmptyConfigException -> ToolkitErrors.ToolkitErrorCode.CONFIGURATION_EMPTY.code
            is ConvivaConfigException -> ToolkitErrors.ToolkitErrorCode.CONVIVA_SETUP_FAILED.code
        }
    }

    /**
     * Callback interface for asynchronous configuration fetch results.
     */
    interface Listener {

        /**
         * Invoked when the remote configuration is successfully fetched and parsed.
         *
         * @param config The fully parsed and assembled [VvsPlayerConfig] instance.
         */
        fun onSuccess2(config: VvsPlayerConfig)

        /**
         * Invoked when the fetch or parse operation fails.
         *
         * @param e A [Throwable] representing the failure cause.
         */
        fun onError(e: Throwable)
    }

    /**
     * Parses a JSON-formatted string into a [VvsPlayerConfig] object.
     * In case of Serialization error, it returns null
     *
     * @param encryptedResponseString Raw JSON response from the server.
     * @return The parsed [VvsPlayerConfig] or null in case of Serialization error.
     */
    internal fun parseConfigJson(encryptedResponseString: String) = try {
        // Only SerializationException is caught and turned into null. The result type is therefore
        // a nullable VvsPlayerConfig, and callers must handle null as a malformed configuration.
        defaultJson.decodeFromString(
            VvsPlayerConfig.serializer(),
            encryptedResponseString
        )
    } catch (e: SerializationException) {
        Logger.error(e, "Can't decode JSON string: $encryptedResponseString")
        Logger.trace(e)
        // Returning null instead of rethrowing lets ConfigFetchCallback report a
        // VvsConfigurationParseException that names the base URL and config ID.
        null
    }

    companion object {
        /**
         * Initiates a configuration fetch request for the specified [PlayerConfiguration].
         *
         * This method creates a [VvsConfiguration] around the given [ConfigApi] and
         * enqueues the fetch call, using [ConfigFetchCallback] as the response handler.
         *
         * @param playerConfiguration The runtime config descriptor with environment and config ID.
         * @param cacheDir Cache directory for OkHttp.
         * @param configApi The [ConfigApi] implementation used for the request.
         * @param listener Callback to receive the result on success or failure.
         */
        internal fun requestConfig(playerConfiguration: PlayerConfiguration,
                                   cacheDir: File?,
                                   configApi: ConfigApi,
                                   listener: Listener) {

            // This URL is used only for logging and for the callback's error messages. The request
            // itself goes to whatever base URL configApi was built with, so the two can differ
            // when a custom ConfigApi is passed in.
            val baseURL = getBaseUrl(playerConfiguration.configPath)
            val configId = playerConfiguration.configId

            // The callback uses this instance to parse the response body.
            val vvsConfiguration = VvsConfiguration(cacheDir, configApi)

            Logger.info("Calling endpoint :$baseURL with the following configID: $configId")

            // enqueue runs the request asynchronously, so requestConfig returns before the
            // listener receives any result.
            vvsConfiguration.api.fetchConfig(configId)
                .enqueue(ConfigFetchCallback(baseURL,
                                                    configId,
                                                    listener,
                                                    vvsConfiguration,
                                                    playerConfiguration))
        }

        /**
         * Overload of [requestConfig] that builds a Retrofit client with a cached OkHttp client.
         */
        @Keep
        fun fetchConfig(
            playerConfiguration: PlayerConfiguration,
            cacheDir: File?,
            listener: Listener
        ) {
            // The same environment selects both this Retrofit base URL and the URL that
            // requestConfig logs, so both name the same server.
            val baseURL = getBaseUrl(playerConfiguration.configPath)
            // Responses can be stored in and served from cacheDir through this client.
            // ConfigFetchCallback logs when that happens.
            val client = OkHttpFactory.instance.createCachedClient(cacheDir)

            // default impl of api
            val api = Retrofit.Builder()
                .client(client)
                .baseUrl(baseURL)
                .build()
                .create(ConfigApi::class.java)

            // requestConfig can also be called directly within the module with a different
            // ConfigApi.
            requestConfig(playerConfiguration, cacheDir, api, listener )
        }

        /**
         * Resolves the correct base URL for the config endpoint of the given environment.
         *
         * @return The base configuration server URL.
         */
        private fun getBaseUrl( configPath: PlayerConfiguration.Environment) : String {
            // The when is exhaustive over Environment, so a new environment will not compile until
            // it gets a URL here. These URLs have no path. If one is added, it must end with '/',
            // because Retrofit rejects base URLs whose path does not.
            val baseURL =
                when (configPath) {
                    PlayerConfiguration.Environment.DEV -> "https://playerconfig.dev.platform.example"
                    PlayerConfiguration.Environment.PRODUCTION -> "https://playerconfig.prd.platform.example"
                }

            return baseURL
        }

    }

}
