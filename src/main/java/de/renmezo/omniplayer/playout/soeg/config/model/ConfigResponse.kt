/*
 * Serializable config payload whose fields all default to null, so JSON without those keys still
 * decodes.
 */
package de.renmezo.omniplayer.playout.soeg.config.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ConfigResponse(
    val id :String? = null,
    @SerialName("privoTixSevenOne")
    val privoTixSevenOneConfig: PrivoTixSevenOneConfig? = null
)
