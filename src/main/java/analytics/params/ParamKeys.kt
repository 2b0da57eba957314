/*
 * Defines the typed keys for event parameters, each naming one string or int value by its wire id.
 * Every function builds a new key object on each call, and the private classes only carry the id.
 */
package analytics.params

import featureflags.FlagContext.ContextKey

internal object ParamKeys {
    fun deviceBrand() = stringParam("device_brand")

    fun deviceManufacturer() = stringParam("device_manufacturer")

    fun deviceModel() = stringParam("device_model")

    fun deviceName() = stringParam("device_name")

    fun deviceOs() = stringParam("device_os")

    fun platform() = stringParam("platform")

    fun deviceType() = stringParam("device_type")

    fun producerVersion() = stringParam("producer_version")

    fun targetStore() = stringParam("target_store")

    fun tenant() = stringParam("tenant")

    fun randomNumber() =  intParam("random_number")

    fun buildNumber() = intParam("build_number")

    fun versionMajor() = intParam("version_major")

    fun versionMinor() = intParam("version_minor")

    fun versionName() = stringParam("version_name")

    fun osVersion() = intParam("os_version")

    fun versionPatch() = intParam("version_patch")

    /**
     * These are plain classes, not data classes, so two keys with the same id are distinct objects
     * with identity-based equality.
     */
    private fun intParam(id: String): ContextKey<Int> = IntParamKey(id)

    private fun stringParam(id: String): ContextKey<String> = StringParamKey(id)

    private class IntParamKey(override val id: String) : ContextKey<Int>

    private class StringParamKey(override val id: String) : ContextKey<String>
}
