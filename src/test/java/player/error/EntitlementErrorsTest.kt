/*
 * Checks how EntitlementErrors derives its code and its message from a list of ErrorDetail values,
 * including an empty list.
 */
package player.error

import org.junit.Assert.assertEquals
import org.junit.Test

class EntitlementErrorsTest {

    @Test
    fun messageListsEveryErrorAndCodeIsTheFirst() {
        // With two details, the code is the first detail's code, A. The message has one indexed
        // line per detail, joined by a newline.
        val errors = EntitlementErrors(listOf(ErrorDetail("A", "first"), ErrorDetail("B", "second")))
        assertEquals("A", errors.code)
        assertEquals(
            "Entitlement error[0]: code = A, message = first\nEntitlement error[1]: code = B, message = second",
            errors.message,
        )
    }

    @Test
    fun anEmptyListGivesTheFallbackMessage() {
        // An empty list has no line to list, so the message is the fixed fallback text.
        assertEquals("Entitlement token error", EntitlementErrors(emptyList()).message)
    }
}
