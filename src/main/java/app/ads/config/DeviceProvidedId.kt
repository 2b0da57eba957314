/*
 * Renders an advertising id as a nested config entry keyed by its IFA type.
 */
package app.ads.config

import advertising.IfaType

data class DeviceProvidedId(
    private val ifaType: IfaType,
    private val advertisingId: String?
) {
    fun toConfigFragment(): String {
        // A null id is written as empty quotes.
        return "\n                    deviceProvidedId: { ${ifaType.configKey()}: '${advertisingId ?: ""}' },"
    }
}
