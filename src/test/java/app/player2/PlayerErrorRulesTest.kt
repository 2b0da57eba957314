/*
 * Checks the classification helpers for player errors. toAgeVerificationError maps entitlement
 * codes to a PelneFenReason and returns null for anything else, including a non-string. Extension
 * predicates on PlayerError look at a ToolkitError cause's code or devMessage.
 */
package app.player2

import app.errors3.PlayerTimeoutException
import com.velririx.commons.error.ToolkitError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the VVS player's errors are classified: PIN and age checks, country, time-outs, invalid tokens. */
class PlayerErrorRulesTest {

    private fun error(cause: Throwable) = PlayerError(cause, PlayerState())

    private fun toolkit(code: String, devMessage: String? = null) = error(ToolkitError(code = code, devMessage = devMessage))

    @Test
    fun entitlementCodesAndCausesClassifyTheError() {
        assertEquals(PelneFenReason.PIN_REQUIRED, toAgeVerificationError("ENT_PINRequired"))
        assertEquals(PelneFenReason.AGE_VERIFICATION_REQUIRED, toAgeVerificationError("ENT_AgeVerificationNotSuccessful"))
        assertNull(toAgeVerificationError(42))

        assertTrue(toolkit("ENT_YouAreNotOldEnough").hasPinError())
        // A matching exception message on a cause that is not a ToolkitError is not enough.
        assertFalse(error(IllegalStateException("ENT_PINRequired")).hasPinError())
        assertTrue(toolkit("ENT_AssetNotAvailableInCountry").isAssetNotAvailableInCountry())

        assertTrue(toolkit("CC_PLAYER_FETCHING_TIMEOUT").isFetchTimeout())
        // A PlayerTimeoutException cause also counts as a fetch time-out, with no code at all.
        assertTrue(error(PlayerTimeoutException("timed out", RuntimeException())).isFetchTimeout())
        // The init time-out code is kept apart from the fetch time-out.
        assertFalse(toolkit("CC_PLAYER_INIT_TIMEOUT").isFetchTimeout())

        // INVALID_JWT is found inside a longer devMessage. Without a devMessage the check is
        // false.
        assertTrue(toolkit("X", devMessage = "token INVALID_JWT on start").isInvalidJwt())
        assertFalse(toolkit("X").isInvalidJwt())
    }
}
