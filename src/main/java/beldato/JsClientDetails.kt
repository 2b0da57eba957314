/*
 * Serializable record of the client's runtime, app, device and operating system; only the runtime
 * and operating system have no null default.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name keeps the serialized type name fixed if this class is renamed or moved.
 */
@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsClientDetails")
data class JsClientDetails(
    val appRuntimeEnvironment: JsAppRuntimeEnvironment,
    val appVersion: String? = null,
    val deviceMake: String? = null,
    val deviceType: JsDeviceType? = null,
    val operatingSystem: String,
    val operatingSystemVersion: String? = null
)
