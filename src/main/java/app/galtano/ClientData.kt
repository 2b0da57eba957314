package app.galtano

import de.ixviren.player.core.models.DeviceType

/**
 * isUserLoggedIn, userToken, deviceType, platform and tenant have no defaults and must always be
 * given.
 */
data class ClientData(
    val isUserLoggedIn: Boolean,
    val userEmail: String? = null,
    val userToken: String?,
    val webviewUserAgent: String? = null,
    val appVersion: String = "0.0.0",
    val isDebugBuild: Boolean = false,
    val deviceType: DeviceType,
    val platform: String,
    val operatingSystem: String = "android",
    val tenant: Tenant,
    val bundle: String? = null
)
