package ad.session.client

/**
 * The session section of [ClientAdSessionMetadata]: the entitlement token of the played resource.
 */
data class SessionMetadata(
    val entitlementToken: String
)
