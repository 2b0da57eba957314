/*
 * Builds an HMAC-SHA256 checksum over selected feedback fields, keyed with the constructor's salt,
 * and returns it as lowercase hex.
 */
package feedback

import app.logging.getLogger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import userfeedback.dto.UserFeedbackV1Dto

internal class HmacChecksumCalculator(private val checksumSalt: String) :
    ChecksumCalculator {
    private val logger by getLogger()

    /**
     * creates HMAC SHA-256 and returns it als Hex
     */
    private fun hmacHex(message: String, secret: String): String {
        val key = SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256").apply { init(key) }
        val raw = mac.doFinal(message.toByteArray(Charsets.UTF_8))
        // Each byte becomes two hex digits, with negative bytes printed unsigned (-1 gives ff), so
        // the 32-byte MAC yields 64 characters.
        return raw.joinToString("") { "%02x".format(it) }
    }

    override fun calculate(userFeedback: UserFeedbackV1Dto): String {
        // Only tenant, platform and the reversed app version go into the input, so version "1.2.3"
        // contributes "3.2.1".
        val builtString = (
                userFeedback.distributionTenant
                        + userFeedback.devicePlatform
                        + userFeedback.appVersion.reversed())
        logger.logWarning { "Prepared string before for checksum: $builtString" }
        val checksum = hmacHex(builtString, checksumSalt)
        logger.logWarning { "Calculated checksum: $checksum" }

        return checksum
    }
}
