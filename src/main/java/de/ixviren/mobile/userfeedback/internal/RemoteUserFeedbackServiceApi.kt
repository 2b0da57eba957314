/*
 * Declares a Retrofit endpoint that POSTs feedback to v1/userfeedback, with checksum and API key
 * headers, suspending until the response DTO is parsed.
 */
package de.ixviren.mobile.userfeedback.internal

import userfeedback.dto.UserFeedbackResponseDto
import userfeedback.dto.UserFeedbackV1Dto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface RemoteUserFeedbackServiceApi {
    @POST("v1/userfeedback")
    suspend fun send(
        @Body userFeedback: UserFeedbackV1Dto,
        @Header("x-checksum") checksum: String,
        @Header("x-api-key") apiKey: String,
    ): UserFeedbackResponseDto
}
