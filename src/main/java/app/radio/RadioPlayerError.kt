/*
 * An Exception that also carries an error category and a code name beside its message and cause.
 */
package app.radio

data class RadioPlayerError(
    override val message: String?,
    override val cause: Throwable?,
    val errorType: RadioPlayerErrorType,
    val errorCodeName: String,
) : Exception(message, cause)
