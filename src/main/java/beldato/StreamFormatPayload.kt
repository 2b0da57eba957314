package beldato

import kotlinx.serialization.Serializable

/**
 * The device-provided advertising ids sent as user data (ProfileMapper copies them one to one).
 */
@Serializable
data class StreamFormatPayload(
    val androidAdvertisingId: String? = null,
    val appleAdvertisingId: String? = null,
    val androidAppSetIdScopeDeveloper: String? = null,
    val androidAppSetIdScopeApp: String? = null,
    val amazonFireOsAdvertisingId: String? = null,
    val rokuAdvertisingId: String? = null,
    val lgUniqueDeviceId: String? = null,
    val huaweiOpenAdvertisingId: String? = null,
    val appleVendorId: String? = null,
    val vidaaAdvertisingId: String? = null,
    val vizioAdvertisingId: String? = null,
    val microsoftAdvertisingId: String? = null,
    val titanOSAdvertisingId: String? = null,
    val playstationAdvertisingId: String? = null,
    val tizenAdvertisingId: String? = null,
)
