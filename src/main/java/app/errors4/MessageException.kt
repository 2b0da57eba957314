/*
 * Throwable whose only content is a required, non-null message, with no cause.
 */
package app.errors4

internal class MessageException(override val message: String) : Throwable()
