/*
 * Serializable reply body carrying a single message string.
 */
package userfeedback.dto

import kotlinx.serialization.Serializable

@Serializable
public data class UserFeedbackResponseDto(
    val message: String,
)
