/*
 * Decides whether a feature id is switched on, using the feature list given at construction.
 */
package com.velririx.vvsplayer.player_api

import androidx.annotation.Keep

/**
 * FeatureToggleHelper helps to check which features are enabled
 */
@Keep
class FeatureToggleHelper(val features: List<Feature>) {
    @Keep
    companion object {
        const val RELEASE_PLAYER_ON_SWITCH_TO_CONTENT = "RELEASE_PLAYER_ON_SWITCH_TO_CONTENT"
    }

    /**
     * True only if some Feature has exactly this id and is enabled. Among duplicate ids, a single
     * enabled entry is enough.
     */
    fun isFeatureEnabled(id: String): Boolean {
        return when {
            features.isEmpty() -> false
            else -> features.any { it.id == id && it.enabled }
        }
    }
}
