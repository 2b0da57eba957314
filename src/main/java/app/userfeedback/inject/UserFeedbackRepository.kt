package app.userfeedback.inject

import app.result.Result2

/**
 * Sends one feedback entry; the result carries the service's message or the error.
 */
interface UserFeedbackRepository {
    suspend fun submit(
        description: String,
        email: String?,
        category: String,
        shouldShareAnalyticsData: Boolean
    ): Result2<String>
}
