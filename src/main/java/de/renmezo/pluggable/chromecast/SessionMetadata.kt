/*
 * Serializable record pairing a nullable user ID with a session ID that has a default value.
 */
package de.renmezo.pluggable.chromecast

import kotlinx.serialization.Serializable

@Serializable
internal data class SessionMetadata(
        val userId: String?,
        val sessionId: String = ""
)
