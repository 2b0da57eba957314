/*
 * Contract for turning a feedback DTO into a checksum string.
 */
package feedback

import userfeedback.dto.UserFeedbackV1Dto

interface ChecksumCalculator {
    fun calculate(userFeedback: UserFeedbackV1Dto): String
}
