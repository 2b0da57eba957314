/*
 * An exception that carries a content error type and an optional code.
 */
package app.model

class PrivoTixError(
    val type: ContentErrorCode,
    val code: String? = null,
    message: String?,
    cause: Throwable? = null,
) : Exception(message, cause) {

    /**
     * Prints only the cause's class name, and a placeholder when message is null.
     */
    override fun toString(): String =
        "PrivoTixError(type=$type, code=$code, message=${message ?: "No message provided"}, cause=${cause?.javaClass?.name})"
}
