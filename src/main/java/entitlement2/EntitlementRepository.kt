package entitlement2

import result.Result2

/**
 * Repository interface for handling entitlement requests.
 * This interface defines methods for requesting access and licenses for content.
 *
 * An entitlement service is responsible for verifying if a user has the right to view a specific content.
 * When a user requests access to a content, the entitlement service checks their subscription status or other criteria.
 * If the user is authorized, the service provides them with access credentials or a license token, which can be used
 * to stream the content.
 *
 * @see ContentType for the types of content that can be requested.
 * @see EntitlementError for error handling related to entitlement requests.
 * @see EntitlementFailure for details on specific entitlement failures.
 */
interface EntitlementRepository {
    /**
     * Requests access to a content.
     * @param contentId The unique identifier of the content to which access is requested.
     * @param assetType The type of the content, such as VOD or LIVE.
     * @param pin The PIN code required for accessing the content, if applicable.
     * @return A string representing the access token if the entitlement is granted.
     */
    suspend fun requestAccess(
        contentId: String,
        assetType: ContentType,
        pin: String?,
    ): Result2<String>

    /**
     * Requests a license for playback of a content.
     * @param contentId The unique identifier of the content for which the license is requested.
     * @param pin The PIN code required for the content, if applicable.
     * @return A string representing the license key if the request is successful.
     */
    suspend fun requestLicense(
        contentId: String,
        pin: String,
    ): Result2<String>
}
