/*
 * Satisfies the remote feedback API without contacting a server: send logs the feedback DTO and
 * returns a fixed success response whatever checksum or API key it is given.
 */
package feedback

import app.logging.getLogger
import de.ixviren.mobile.userfeedback.internal.RemoteUserFeedbackServiceApi
import userfeedback.dto.UserFeedbackResponseDto
import userfeedback.dto.UserFeedbackV1Dto

internal class RemoteUserFeedbackServiceImpl : RemoteUserFeedbackServiceApi {
    private val logger by getLogger()

    override suspend fun send(
        userFeedback: UserFeedbackV1Dto,
        checksum: String,
        apiKey: String
    ): UserFeedbackResponseDto {
        logger.logWarning {"User Feedback about to be send (but not because of DEBUG build): $userFeedback"}
        // Callers receive this message as the success value.
        return UserFeedbackResponseDto("Successful user feedback delivery :)")
    }
}
