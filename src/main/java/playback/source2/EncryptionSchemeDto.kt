/*
 * Enumerates two encryption schemes, serialized by kotlinx.serialization under the lowercase names
 * cenc and cbcs.
 */
package playback.source2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.ixviren.playback.source.internal.EncryptionSchemeDto")
public enum class EncryptionSchemeDto {
    @SerialName("cenc")
    CENC,

    @SerialName("cbcs")
    CBCS,
}
