/*
 * Decoded config body, with both fields null when missing.
 */
package de.renmezo.omniplayer.soeg.config.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property privoTixSevenOneConfig reads the JSON key privoTixSevenOne.
 */
@Serializable
@Keep
public data class ConfigResponse(
    val id: String? = null,
    @SerialName("privoTixSevenOne")
    val privoTixSevenOneConfig: PrivoTixSevenOneConfig? = null,
)
