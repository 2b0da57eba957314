/*
 * Serializable holder for a tenant string, with a fixed serial name instead of its own class path.
 */
package app.chromecast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.pluggable.chromecast.data.TenantData")
data class TenantData(
    private val tenant: String
)
