/*
 * Error body decoded from failed source requests; both fields default to null, so JSON missing
 * either key still decodes.
 */
package playback.source2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.ixviren.playback.source.internal.SourceFetchingErrorDto")
internal data class SourceFetchingErrorDto(
    val message: String? = null,
    val issues: List<IssueDto>? = null,
)
