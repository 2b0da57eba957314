package errormessages

/** The text an error page view is tracked with: the error's message, else its kind. */
fun errorMessageFor(throwable: Throwable): String = throwable.message ?: throwable.javaClass.simpleName
