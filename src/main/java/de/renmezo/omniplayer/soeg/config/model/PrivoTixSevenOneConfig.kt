/*
 * Holds optional access, key, base-URL and QA-header settings decoded by kotlinx.serialization.
 */
package de.renmezo.omniplayer.soeg.config.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding accept missing keys.
 */
@Serializable
@Keep
data class PrivoTixSevenOneConfig(
    val accessId: String? = null,
    val encryptionKey: String? = null,
    val vodBaseUrl: String? = null,
    val liveBaseUrl: String? = null,
    val qaHeaders: QAHeaders? = null,
)
