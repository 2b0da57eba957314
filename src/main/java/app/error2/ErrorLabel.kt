package app.error2

/**
 * The identifier of the source code location where the error occured.
 */
@JvmInline
value class ErrorLabel(val value: String)
