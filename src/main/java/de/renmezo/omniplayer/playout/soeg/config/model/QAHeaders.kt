/*
 * Serializable holder for two optional QA header values, each left null when its JSON key is
 * absent.
 */
package de.renmezo.omniplayer.playout.soeg.config.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class QAHeaders(
    val qaApiKey: String? = null,
    @SerialName("qaGEO")
    val qaGeo : String? = null
)
