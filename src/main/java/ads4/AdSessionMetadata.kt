package ads4

/**
 * Data class holding all the metadata relative to a session and passed
 * by the app to the [AdSessionProvider] to be used in the ad request
 *
 * @property contentMetadata [AdContentMetadata] holding all metadata relative to the video content
 * @property contextMetadata [AdContextMetadata] holding all metadata relative
 * to the video content that changes per context
 * @property userMetadata [AdUserMetadata] holding all data relative to the user
 * @property clientMetadata [AdClientMetadata] holding all data relative to
 * the app and the device running the app
 * @property openMeasurementMetadata [OpenMeasurementMetadata] holding
 * all data relative to Open Measurement to start the OM session
 * @property testMetadata [AdTestMetadata] holding all the data required to get a test ad
 */
data class AdSessionMetadata(
    val contentMetadata: AdContentMetadata,
    val contextMetadata: AdContextMetadata,
    val userMetadata: AdUserMetadata,
    val clientMetadata: AdClientMetadata,
    val openMeasurementMetadata: OpenMeasurementMetadata,
    val testMetadata: AdTestMetadata
)
