package app.datastore2

import java.io.IOException

/** Exception that informs that the underlying data is corrupt. */
class CorruptionException(
    message: String,
    cause: Throwable? = null
) : IOException(message, cause)
