package ads4

/**
 * Data class representing a media (or content) resource
 *
 * @property contentId the unique identifier of the content
 * @property entitlementToken the token holding the entitlement information to distribute content
 */
data class AdSessionResource(val contentId: String, val entitlementToken: String)
