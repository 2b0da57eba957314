/*
 * Data classes that a tracking event's JSON decodes into, as a tree of three optional branches:
 * content, runtime and ad. Every field defaults to null, so a key missing from the JSON decodes as
 * null instead of failing. Readers walk the tree with null checks at each level.
 */
package de.ixviren.player.core.models.js.tracking

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.js.AdRollName
import de.ixviren.player.core.models.js.JsMediaType
import kotlinx.serialization.Serializable

/**
 * Payload of a JavaScript tracking event: the content being played, the player's runtime state
 * and the current ad. Every part may be missing.
 */
@Serializable
data class JsTrackingPayload(
    val content: Content? = null,
    val runtime: Runtime? = null,
    val ad: Ad? = null,
) {
    /**
     * Pairs the played resource with its entitlement token. Either can be absent on its own.
     */
    @Serializable
    data class Content(
        val resource: Resource? = null,
        val entitlementTokenPayload: EntitlementTokenPayload? = null,
    )

    /**
     * onDemandContentResources holds further Resource objects of this same shape, so a resource
     * can nest others to any depth.
     */
    @Serializable
    data class Resource(
        val id: String? = null,
        val contentType: ContentType? = null,
        val title: String? = null,
        val seriesTitle: String? = null,
        val parentCompilationId: String? = null,
        val parentCompilationTitle: String? = null,
        val sportsMatchTitle: String? = null,
        val sportsCompetitionTitle: String? = null,
        val brandName: String? = null,
        val duration: Long? = null,
        val seasonNumber: Int? = null,
        val episodeNumber: Int? = null,
        val tvShowId: String? = null,
        val externalTrackingId: String? = null,
        val infOnlineCode: String? = null,
        val onDemandContentResources: List<Resource>? = null,
    )

    /**
     * The entitlement id sits two levels below content, at
     * entitlementTokenPayload.entitlementPayload.entitlementId, and each level can be null.
     */
    @Serializable
    data class EntitlementTokenPayload(val entitlementPayload: EntitlementPayload? = null)

    @Serializable
    data class EntitlementPayload(val entitlementId: String? = null)

    /**
     * isLivestream is a nullable Boolean, so a missing key stays distinct from false. The error is
     * split over three separate strings.
     */
    @Serializable
    data class Runtime(
        val duration: Long? = null,
        val position: Long? = null,
        val fromPosition: Long? = null,
        val mediaType: JsMediaType? = null,
        val isLivestream: Boolean? = null,
        val errorType: String? = null,
        val errorMessage: String? = null,
        val errorDetails: String? = null,
        val onDemandChannelPlaylistIndex: Int? = null,
    )

    /**
     * The ad's id and its roll name, where rollName takes the AdRollName type.
     */
    @Serializable
    data class Ad(
        val id: String? = null,
        val rollName: AdRollName? = null,
    )
}
