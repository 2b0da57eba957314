package beldato

import kotlinx.serialization.Serializable

/**
 * The user data sent to the ad SDK (built by ProfileMapper from AdUserMetadata).
 */
@Serializable
data class UserData2(
    val adTechPassUserId: String? = null,
    val envelopes: List<JsUserDataLiverampEnvelope>? = null,
    val netId: String? = null,
    val publisherProvidedId: String? = null,
    val adexId: String? = null,
    val yieldLabCookieId: String? = null,
    val consentString: Boolean? = null,
    val tcfConsentString: String,
    val deviceProvidedId: StreamFormatPayload? = null,
    val gdprPrivacy: Boolean? = null,
    val sevenPassHashedId: String? = null,
)
