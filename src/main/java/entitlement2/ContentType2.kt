package entitlement2

/**
 * Represents the type of content that can be requested.
 *
 * @see EntitlementRepository
 */
enum class ContentType {
    /**
     * Passed as assetType to requestAccess; requestLicense takes no content type.
     */
    LIVE,
    VOD,
}
