/*
 * Serializable enum that distinguishes LIVE from VOD assets by constant name.
 */
package de.ixviren.domain.entitlement.data.model

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable @Keep enum class PlayableAssetType {
    LIVE,
    VOD,
}
