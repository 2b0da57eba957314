package messages

/**
 * The text an error screen event carries for a failure: its message, or its type when it has none.
 */
fun errorMessage(error: Throwable): String = error.message ?: error.javaClass.simpleName
