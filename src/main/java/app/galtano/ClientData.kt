/*
 * Immutable snapshot of client session and device details: login state, optional email and token,
 * user agent, app version, build flag, device type, platform, OS and market.
 */
package app.galtano

import com.velririx.commons.models.input.DeviceType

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
    val tenant: PlayerMarket,
    val bundle: String? = null
)
