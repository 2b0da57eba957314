/*
 * Converts two JS error payload shapes into the same native AdError. mapAdError and mapError
 * differ only in the type of their inner error, and each narrows it to an InnerError of name,
 * message and stack. The error code and severity go through shared helpers, so both paths give
 * identical codes and severities.
 */
package app.mapper3

import ads.jstonative.JsFluffyError as FluffyError
import ads.jstonative.JsAdUnfilledPayloadError as JsAdError
import ads.jstonative.JsAdsSDKErrorSeverity
import ads.jstonative.JsErrorPayloadError as JsError
import ads.jstonative.JsErrorCode
import ads.jstonative.JsPurpleError

import ads4.AdError
import ads4.ErrorCode
import ads4.InnerError
import ads4.Severity

class ErrorMapper {
    private fun mapErrorCode(input: JsErrorCode): ErrorCode {
        // Matches on the code value; a code that no ErrorCode carries becomes Unknown instead of
        // throwing.
        return ErrorCode.entries.firstOrNull { it.value == input.code }
            ?: ErrorCode.Unknown
    }

    /**
     * Exhaustive one-to-one mapping with no else branch, so a new JS severity must be added here
     * before this compiles.
     */
    private fun mapErrorSeverity(input: JsAdsSDKErrorSeverity): Severity = when (input) {
        JsAdsSDKErrorSeverity.Fatal -> Severity.Fatal
        JsAdsSDKErrorSeverity.Severe -> Severity.Severe
        JsAdsSDKErrorSeverity.Minor -> Severity.Minor
    }

    private fun mapPurpleError(input: JsPurpleError): InnerError {
        return InnerError(input.name, input.message, input.stack)
    }

    private fun mapFluffyError(input: FluffyError): InnerError {
        return InnerError(input.name, input.message, input.stack)
    }

    fun mapAdError(input: JsAdError): AdError {
        // A null innerError stays null; the other fields are copied as is in AdError's positional
        // order.
        return AdError(
            mapErrorCode(input.errorCode),
            input.name,
            input.errorDetails,
            input.message,
            mapErrorSeverity(input.severity),
            input.innerError?.let { mapPurpleError(it) }
        )
    }

    fun mapError(input: JsError): AdError {
        return AdError(
            mapErrorCode(input.errorCode),
            input.name,
            input.errorDetails,
            input.message,
            mapErrorSeverity(input.severity),
            input.innerError?.let { mapFluffyError(it) }
        )
    }
}
