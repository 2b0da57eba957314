/*
 * Holds the settings for building a Nielsen SDK instance. Because both variants are data classes,
 * configs with equal fields are equal and hash alike, so they can serve as cache keys.
 */
package nielsen2

sealed interface NielsenConfig {
    val appVersion: String?
    val appDomain: String?
    val trackingId: String?
    val sfCode: String?
    val isTrackingDebug: Boolean

    data class NielsenStaticConfig(
        override val appVersion: String?,
        override val appDomain: String?,
        override val trackingId: String?,
        override val sfCode: String?,
        override val isTrackingDebug: Boolean,
    ) : NielsenConfig

    /**
     * A video config never equals a static config with the same shared fields, so each gets its
     * own cached SDK.
     */
    data class NielsenVideoConfig(
        override val appVersion: String?,
        override val appDomain: String?,
        override val trackingId: String?,
        override val sfCode: String?,
        override val isTrackingDebug: Boolean,
        val isEnabled: Boolean
    ) : NielsenConfig

}
