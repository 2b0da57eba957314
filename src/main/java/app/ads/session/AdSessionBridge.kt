/*
 * Bridges client ad-session metadata to a JavaScript ad API. startAdSession builds one
 * ClientAdSessionMetadata, keeps it in preparedMetadata, and pushes six JSON payloads through the
 * api. It optionally sends feature flags and QA data. endSession then reuses that stored metadata
 * to call api.startSession and, on a Done reply, records the AdSession. setContentMetadata patches
 * the stored metadata and resends content data, and stopSession ends the JS session and clears
 * both stored fields. So startAdSession has to run before endSession, which fails fast when
 * nothing is stored.
 */
package app.ads.session

import ad.session.client.ClientAdSessionFactory
import ad.session.client.ClientAdSessionMetadata
import ads.jstonative.JsAPIMethodResult
import ads4.AdContentMetadata
import ads4.AdPlaybackMetadata
import ads4.AdSession
import ads4.AdSessionMetadata
import ads4.AdSessionResource
import app.sdk.version.SharedHelper
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.omniplayer.ads.javascript.internal.beldato.api.Api
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement
import mapper.BreakMapper
import mapper.ConfigMapper
import mapper.ContentMapper
import mapper.PlatformInfoMapper
import mapper.ProfileMapper
import mapper.QualityAssuranceMapper
import mapper.ValueMapper
import mapper.VideoQualityMapper
import beldato.JsClientDetails
import beldato.JsContentData
import beldato.JsContextData
import beldato.JsPlayerState
import beldato.JsQualityAssuranceData as QualityAssuranceData
import beldato.JsSessionData as SessionData
import beldato.UserData2 as UserData
import adsdk.AdException.SessionEndFailedException
import adsdk.AdException.SessionNotInitializedException
import adsdk.AdException.SessionStartFailedException

class AdSessionBridge(
    private val api: Api,
    private val adSessionMetadataFactory: ClientAdSessionFactory = ClientAdSessionFactory(),
    private val contentDataMapper: ContentMapper = ContentMapper(),
    private val contextDataMapper: ConfigMapper = ConfigMapper(),
    private val sessionDataMapper: ValueMapper = ValueMapper(),
    private val userDataMapper: ProfileMapper = ProfileMapper(),
    private val clientDataMapper: PlatformInfoMapper = PlatformInfoMapper(),
    private val playerStateMapper: VideoQualityMapper = VideoQualityMapper(),
    private val qaDataMapper: BreakMapper = BreakMapper(),
    private val featureFlagsMapper: QualityAssuranceMapper = QualityAssuranceMapper(),
) : AdSessionHandler {
    private val logger by ads4.logger()
    
    /**
     * Set only when endSession gets a Done reply from the JS API, and reset to null by
     * stopSession; readers outside the class cannot assign it.
     */
    override var session: AdSession? = null
        private set

    /**
     * In this class only startAdSession sets this to a non-null value. endSession reads it,
     * setContentMetadata replaces it with a copy, and stopSession clears it.
     */
    private var preparedMetadata: ClientAdSessionMetadata? = null

    private fun mapClientData(adSessionMetadata: ClientAdSessionMetadata): JsClientDetails {
        return clientDataMapper.map(adSessionMetadata.clientMetadata)
    }

    private fun mapContentData(adSessionMetadata: ClientAdSessionMetadata): JsContentData {
        return contentDataMapper.map(adSessionMetadata.contentMetadata)
    }

    private fun mapContextData(adSessionMetadata: ClientAdSessionMetadata): JsContextData {
        return contextDataMapper.map(adSessionMetadata.contextMetadata)
    }

    private fun mapFeatureFlags(adSessionMetadata: ClientAdSessionMetadata): HashMap<String, JsonElement>? {
        return featureFlagsMapper.map(adSessionMetadata.testMetadata)
    }

    private fun mapPlayerState(adSessionMetadata: ClientAdSessionMetadata): JsPlayerState {
        return playerStateMapper.map(adSessionMetadata.playerMetadata)
    }

    private fun mapQaData(adSessionMetadata: ClientAdSessionMetadata): QualityAssuranceData? {
        return qaDataMapper.map(adSessionMetadata.testMetadata)
    }

    private fun mapSessionData(adSessionMetadata: ClientAdSessionMetadata): SessionData {
        return sessionDataMapper.mapToModel(adSessionMetadata.sessionMetadata)
    }

    private fun mapUserData(adSessionMetadata: ClientAdSessionMetadata): UserData {
        return userDataMapper.mapProfile(adSessionMetadata.userMetadata)
    }

    /**
     * Either argument may be null, and that payload is then skipped. Both payloads share one try,
     * so a throw while encoding or sending feature flags means the QA data is never sent. The
     * error is only logged, never returned, so startAdSession still reports success.
     */
    private fun applyFeatureFlagsAndQaData(
         api: Api,
         featureFlags: HashMap<String, JsonElement>? ,
         qualityAssuranceData: QualityAssuranceData?,
    ) {
        try {
            featureFlags?.let {
                JsonObjectWrapper(
                    SharedHelper.jsonIgnoreUnknownKeys.encodeToString(
                        it
                    )
                ).let { castToNative ->
                    api.setFeatureFlags(castToNative)
                    logger.logWarning { "setFeatureFlags: $castToNative" }
                }
            }

            qualityAssuranceData?.let {
                JsonObjectWrapper(
                    SharedHelper.jsonIgnoreUnknownKeys.encodeToString(
                        it
                    )
                ).let { castToNative ->
                    api.setQualityAssuranceData(castToNative)
                    logger.logWarning { "setQualityAssuranceData: $castToNative" }
                }
            }

        } catch (e: Throwable) {
            logger.logInfo { "setRequiredMethodsForTestAds error: $e" }
        }
    }


    override suspend fun startAdSession(
        adSessionResource: AdSessionResource,
        adSessionMetadata: AdSessionMetadata,
        playerMetadata: AdPlaybackMetadata,
    ): Result<Boolean> {
        // The metadata is stored before any encoding. A later failure in this method therefore
        // still leaves preparedMetadata set for endSession and setContentMetadata.
        val metadata =
            adSessionMetadataFactory.create(adSessionResource, adSessionMetadata, playerMetadata)
        preparedMetadata = metadata
        try {
            // All payloads are encoded before anything is sent to the JS API
            val contentData = JsonObjectWrapper(
                SharedHelper.jsonIgnoreUnknownKeys.encodeToString(
                    mapContentData(
                        metadata
                    )
                )
            )

            val contextData = JsonObjectWrapper(
                SharedHelper.jsonIgnoreUnknownKeys.encodeToString(
                    mapContextData(
                        metadata
                    )
                )
            )

            val userData = JsonObjectWrapper(
                SharedHelper.jsonIgnoreUnknownKeys.encodeToString(
                    mapUserData(
                        metadata
                    )
                )
            )

            val sessionData = JsonObjectWrapper(
                SharedHelper.jsonIgnoreUnknownKeys.encodeToString(
                    mapSessionData(
                        metadata
                    )
                )
            )

            val clientDetails = JsonObjectWrapper(
                SharedHelper.jsonIgnoreUnknownKeys.encodeToString(
                    mapClientData(
                        metadata
                    )
                )
            )

            val playerState = JsonObjectWrapper(
                SharedHelper.jsonIgnoreUnknownKeys.encodeToString(
                    mapPlayerState(
                        metadata
                    )
                )
            )

            // The version is fetched only to be logged. The setters run in this fixed order, and a
            // throw from any of them skips the remaining ones and all the logging below.
            val version = api.getApiVersion()
            api.setContentData(contentData)
            api.setContextData(contextData)
            api.setUserData(userData)
            api.setSessionData(sessionData)
            api.setClientDetails(clientDetails)
            api.setPlayerState(playerState)

            // These logs run only after all six setters returned, so a failed start logs nothing
            // but the error below.
            logger.logWarning { "getApiVersion: $version" }
            logger.logWarning { "setContentData: $contentData" }
            logger.logWarning { "setContextData: $contextData" }
            logger.logWarning { "setUserData: $userData" }
            logger.logWarning { "setSessionData: $sessionData" }
            logger.logWarning { "setClientDetails: $clientDetails" }
            logger.logWarning { "setPlayerState: $playerState" }


        } catch (e: Throwable) {
            // Any failure while mapping, encoding or sending comes back as a failed Result
            // carrying the original exception. The test payloads below are then skipped.
            logger.logInfo(e) { "Cannot set ad metadata" }
            return Result.failure(e)
        }


        // Feature flags and QA data are only sent when the test metadata asks for them
        if (metadata.testMetadata.enabled) {
            // Both mappers read the same testMetadata. A null result from either is simply not
            // sent by applyFeatureFlagsAndQaData.
            val featureFlags = mapFeatureFlags(metadata)
            val qaData = mapQaData(metadata)
            applyFeatureFlagsAndQaData(
                api,
                featureFlags,
                qaData,
            )
        }

        // Reaching here means the six core payloads were sent. Test payload errors never change
        // this result.
        return Result.success(true)
    }

    /**
     * runCatching wraps the JS call and the field resets together. If api.endSession throws,
     * preparedMetadata and session keep their values, and the exception is wrapped in
     * SessionEndFailedException.
     */
    override fun stopSession(): Result<Unit> = runCatching {
        logger.logWarning { "Ending Ad Session!" }
        api.endSession()
        preparedMetadata = null
        session = null

    }.onFailure { logger.logInfo(it) { "Could not end Ad Session!" } }
        .fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(SessionEndFailedException(it)) }
        )

    @Suppress("TooGenericExceptionCaught", "ReturnCount")
    override suspend fun endSession(): Result<Unit> {
        // Returns an IllegalStateException failure without touching the api. This happens before
        // startAdSession has run, or after stopSession has cleared the metadata.
        val metadata = preparedMetadata ?: run {
            logger.logError { "No prepared metadata available. Call prepareAdSessionMetadata before startAdSession" }
            return Result.failure(IllegalStateException("No prepared metadata available"))
        }

        return try {
            // Session data is re-mapped from the stored metadata rather than reused from
            // startAdSession. Any copy made by setContentMetadata is therefore the source here.
            val sessionData = JsonObjectWrapper(
                SharedHelper.jsonIgnoreUnknownKeys.encodeToString(
                    mapSessionData(
                        metadata
                    )
                )
            )
            // await suspends until the JS promise settles, and its JSON string is decoded into one
            // of three outcomes below.
            val contentResult = api.startSession(sessionData)
                .await().also { logger.logWarning { "startSession: $sessionData" } }


            // The when is exhaustive over JsAPIMethodResult, so each decoded value maps to exactly
            // one Result. A string that fails to decode throws and lands in the catch below.
            when (SharedHelper.jsonIgnoreUnknownKeys.decodeFromString<JsAPIMethodResult>(
                contentResult.jsonString
            )) {
                JsAPIMethodResult.Done -> {
                    // The session is keyed by the contentId of the resource stored in
                    // startAdSession.
                    session = AdSession(metadata.adSessionResource.contentId)
                    logger.logWarning { "Ad session started successfully" }
                    Result.success(Unit)
                }

                JsAPIMethodResult.Error -> {
                    logger.logInfo { "Ad session start failed with error" }
                    Result.failure(SessionStartFailedException())
                }

                // Initialising is reported as its own exception type. Callers can then tell "not
                // ready yet" apart from a plain start error.
                JsAPIMethodResult.Initialising -> {
                    logger.logInfo { "Ad session start failed due to initialising is not done" }
                    Result.failure(SessionNotInitializedException())
                }

            }
        } catch (e: Throwable) {
            // Covers encoding, promise and decoding failures, and returns the raw exception
            // unwrapped, unlike stopSession.
            logger.logInfo(e) { "Ad session start failed with exception" }
            Result.failure(e)
        }
    }


    override suspend fun setContentMetadata(contentMetadata: AdContentMetadata): Result<Boolean> =
        try {
            // Encoding happens first. If mapping or serialisation throws, neither preparedMetadata
            // nor the JS API is touched.
            JsonObjectWrapper(
                SharedHelper.jsonIgnoreUnknownKeys.encodeToString(
                    contentDataMapper.map(contentMetadata)
                )
            ).let { castToNative ->

                preparedMetadata = preparedMetadata?.copy(contentMetadata = contentMetadata)
                // The stored copy is already updated at this point, so it keeps the new content
                // metadata even if setContentData below throws. When nothing was stored, the copy
                // stays null and only the API receives the data.
                logger.logWarning { "setContentData: $castToNative" }
                api.setContentData(castToNative)
                Result.success(true)
            }
        } catch (e: Throwable) {
            logger.logInfo(e) { "Cannot update content metadata" }
            Result.failure(e)
        }
}
