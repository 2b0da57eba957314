/*
 * Serializable holder for one optional string value.
 */
package de.ixviren.player.core.models.js.viewability

import kotlinx.serialization.Serializable

/**
 * A missing value decodes to null.
 */
@Serializable
data class VerificationParameters(
    val value: String? = null
)
