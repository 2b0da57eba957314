/*
 * Serializable request body carrying only an email address; @Keep preserves it under code
 * shrinking.
 */
package de.ixviren.auth.model

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ForgotPasswordRequest(
    val email: String
)
