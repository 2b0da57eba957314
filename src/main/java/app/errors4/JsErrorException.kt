/*
 * Wraps a cause together with a JsErrorType2, and builds the message from both.
 */
package app.errors4

internal class JsErrorException(
    override val cause: Throwable?,
    private val errorType: JsErrorType2
) : Exception() {
    /**
     * The message is rebuilt on each read, and a null cause shows as null.
     */
    override val message: String?
        get() = "error type: $errorType, original message: ${cause?.message}"
}
