/*
 * Tells content from ad media, read and written as "content" or "ad".
 */
package de.ixviren.player.core.models.js

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class JsMediaType {
    @SerialName("content")
    CONTENT,
    @SerialName("ad")
    AD,
}
