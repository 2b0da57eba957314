/*
 * Groups every tracking error under one unchecked RuntimeException hierarchy, so a single catch of
 * TrackerException covers them all. Each subclass fixes its own message and keeps the failing
 * command, identifier or bridge error, which it holds privately without exposing it.
 */
package app.easytracker

import de.renmezo.oasisjsbridge.JsBridgeError

sealed class TrackerException(message: String? = null, cause: Throwable? = null): RuntimeException(message, cause) {

    /**
     * A null message falls back to "Invalid JS".
     */
    class InvalidJsException(message: String?, cause: Throwable?): TrackerException(message ?: "Invalid JS", cause = cause)

    class JsBridgeException(private val jsBridgeError: JsBridgeError): TrackerException(cause = jsBridgeError)

    class TrackerErrorException(private val identifier: String, cause: Throwable): TrackerException("Tracker `$identifier` error", cause)

    /**
     * Being a data class, two of these are equal when their messages match.
     */
    data class QueueFullException(override val message: String?): TrackerException(message, null)

    class UnknownException(cause: Throwable): TrackerException("Unknown exception", cause)

    /**
     * The message embeds the command's data-class text, including its full data map.
     */
    class UnknownCommandException(private val command: TrackerCommand): TrackerException("Command `$command` unknown.")

    class KeyedCommandException(private val command: TrackerCommand, private val key: String, message: String, cause: Throwable? = null): TrackerException(message, cause)

    class InvalidDataTypeException(private val command: TrackerCommand): TrackerException("Invalid data type")

    class UnsupportedPayloadException(payload: String): TrackerException("Payload is not supported: $payload")

    class ListenerException(cause: Throwable): TrackerException("Event listener threw an exception on invocation", cause)
}
