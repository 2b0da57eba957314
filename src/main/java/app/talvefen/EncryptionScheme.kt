/*
 * Serializable encryption scheme values, written in JSON as lowercase "cenc" or "cbcs".
 */
package app.talvefen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omniplayer.joyn.internal.EncryptionScheme")
enum class EncryptionScheme {
    @SerialName("cenc")
    CENC,

    @SerialName("cbcs")
    CBCS,
}
