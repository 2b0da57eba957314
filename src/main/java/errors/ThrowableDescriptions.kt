package errors

/** The error as the tracking reports it: its message, or its type's name when it has none. */
val Throwable.englishDescription: String
    get() = message ?: javaClass.simpleName
