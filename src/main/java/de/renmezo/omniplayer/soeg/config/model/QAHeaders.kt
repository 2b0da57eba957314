/*
 * Serializable QA header values, each null when missing.
 */
package de.renmezo.omniplayer.soeg.config.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * qaGeo is read from the JSON key qaGEO.
 */
@Serializable
@Keep
public data class QAHeaders(
    val qaApiKey: String? = null,
    @SerialName("qaGEO")
    val qaGeo: String? = null,
)
