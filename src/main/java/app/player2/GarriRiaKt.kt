/*
 * Classifies player failures by error code and cause type: one function maps age-verification
 * codes to a PelneFenReason, and PlayerError predicates check for PIN, country, timeout, JWT and
 * mobile-data failures.
 */
package app.player2

import app.errors3.MobileDataNotActivatedException
import app.errors3.PlayerTimeoutException
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.error.ToolkitErrors

/**
 * Non-string codes, including null, return null, as do unknown strings; both setup-required and
 * not-successful map to AGE_VERIFICATION_REQUIRED.
 */
fun toAgeVerificationError(code: Any?): PelneFenReason? {

    if (code !is String) return null

    return when(code) {

        "ENT_PINRequired" -> PelneFenReason.PIN_REQUIRED
        "ENT_PINInvalid" -> PelneFenReason.INVALID_PIN
        "ENT_YouAreNotOldEnough" -> PelneFenReason.NOT_OLD_ENOUGH
        "ENT_AgeVerificationSetupRequired",
        "ENT_AgeVerificationNotSuccessful" -> PelneFenReason.AGE_VERIFICATION_REQUIRED

        else -> null
    }
}

fun PlayerError.hasPinError(): Boolean {

    // Reads the code from the ToolkitError cause itself rather than from errorCode, and also
    // counts ENT_YouAreNotOldEnough.
    val c = cause as? ToolkitError

    if(c != null) {
        return c.code == "ENT_PINRequired" ||
                c.code == "ENT_PINInvalid" ||
                c.code == "ENT_YouAreNotOldEnough"
    }

    return false

}

fun PlayerError.isAssetNotAvailableInCountry(): Boolean {
    return cause is ToolkitError && errorCode == "ENT_AssetNotAvailableInCountry"
}

fun PlayerError.isNativePlayerError(): Boolean {
    return cause is MobileDataNotActivatedException
}

fun PlayerError.isFetchTimeout(): Boolean {
    // A PlayerTimeoutException cause counts whatever errorCode holds.
    return cause is PlayerTimeoutException ||
            (cause is ToolkitError && errorCode == ToolkitErrors.ToolkitErrorCode.PLAYER_FETCHING_TIMEOUT.code)
}

fun PlayerError.isNativePlayerTimeout(): Boolean {
    return cause is ToolkitError && errorCode == "PLAYER_TIMEOUT_NATIVEPLAYER"
}

fun PlayerError.isInvalidJwt(): Boolean {

    val cause = cause as? ToolkitError

    if(cause != null) {

        // Also matches when INVALID_JWT appears only in devMessage; a null devMessage compares as
        // false.
        return cause.code == "INVALID_JWT" ||
                cause.devMessage?.contains("INVALID_JWT") == true
    }

    return false

}
