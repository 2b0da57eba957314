/*
 * Turns an entitlement download error into the parental PIN step the user must take, judging only
 * the first failure's error code.
 */
package app.download2

import app.download.DownloadError
import entitlement2.EntitlementReason

/**
 * Domain-layer mapper that translates [DownloadError.EntitlementError] into a [ParentalPinState].
 */
class PelneFenErrorMapper {
    fun mapError(error: DownloadError.EntitlementError): ParentalPinState? {
        val errorCode = error.entitlementFailures.firstOrNull()?.errorCode
        // With no failures or no code, an empty string is looked up instead; any reason not
        // matched below yields null.
        return when (EntitlementReason.fromErrorCode(errorCode ?: "")) {
            EntitlementReason.PIN_SETUP_REQUIRED,
            EntitlementReason.AGE_VERIFICATION_SETUP_REQUIRED -> ParentalPinState.PinSetupRequired

            EntitlementReason.PIN_INVALID -> ParentalPinState.PinInvalid

            EntitlementReason.PIN_REQUIRED,
            EntitlementReason.AGE_VERIFICATION_NOT_SUCCESSFUL -> ParentalPinState.PinEntryRequired

            EntitlementReason.YOU_ARE_NOT_OLD_ENOUGH,
            EntitlementReason.AGE_RATING_DOES_NOT_MATCH -> ParentalPinState.NotOldEnough

            else -> null
        }
    }
}
