/*
 * Holds one issue as a code plus message, serializable with kotlinx.serialization.
 */
package playback.source2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.ixviren.playback.source.internal.IssueDto")
public data class IssueDto(
    val code: String,
    val message: String,
)
