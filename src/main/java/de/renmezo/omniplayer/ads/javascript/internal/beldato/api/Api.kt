package de.renmezo.omniplayer.ads.javascript.internal.beldato.api

import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.oasisjsbridge.BeldaToInterface
import kotlinx.coroutines.Deferred

/**
 * Only getApiVersion, startSession and getLarQueryParameters return data; getApiVersion suspends,
 * while the other two hand back a Deferred that must be awaited. endSession and every setter
 * return Unit, so the caller never learns whether the data was accepted.
 */
interface Api : BeldaToInterface {
    /**
     * Asynchronously fetch the API version.
     */
    public suspend fun getApiVersion(): String

    /**
     * Start a session asynchronously.
     */
    public fun startSession(sessionData: JsonObjectWrapper): Deferred<JsonObjectWrapper>

    /**
     * End the current session.
     */
    public fun endSession()

    /**
     * Set the client details.
     */
    public fun setClientDetails(clientDetails: JsonObjectWrapper)

    /**
     * Set the user data.
     */
    public fun setUserData(userData: JsonObjectWrapper)

    /**
     * Set the session data.
     */
    public fun setSessionData(sessionData: JsonObjectWrapper)

    /**
     * Set the context data.
     */
    public fun setContextData(contextData: JsonObjectWrapper)

    /**
     * Set the content data.
     */
    public fun setContentData(contentData: JsonObjectWrapper)

    /**
     * Set the player state.
     */
    public fun setPlayerState(playerState: JsonObjectWrapper)

    /**
     * Set the feature flags.
     */
    public fun setFeatureFlags(featureFlags: JsonObjectWrapper)

    /**
     * Set the quality assurance data.
     */
    public fun setQualityAssuranceData(qualityAssuranceData: JsonObjectWrapper)

    /**
     * Fetch the LAR query parameters.
     */
    public fun getLarQueryParameters(): Deferred<JsonObjectWrapper>
}
