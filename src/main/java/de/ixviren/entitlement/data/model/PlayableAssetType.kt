/*
 * Content type, LIVE or VOD, serialized by its constant name.
 */
package de.ixviren.entitlement.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal enum class PlayableAssetType {
    LIVE,
    VOD
}
