/*
 * A minor non-fatal report with a fixed message, where all instances compare equal.
 */
package app.errors4

import app.nonfatal.NonFatalReport

class JsPlayerDestroyedException : NonFatalReport.MinorReport(
    "Trying to set a content resource to the JS player while it's already destroyed!"
) {
    /**
     * Equality depends on type alone, so any two instances match.
     */
    override fun equals(other: Any?): Boolean = other is JsPlayerDestroyedException
    /**
     * Uses the class's hash so that it stays consistent with the type-only equals.
     */
    override fun hashCode(): Int = JsPlayerDestroyedException::class.java.hashCode()
}
