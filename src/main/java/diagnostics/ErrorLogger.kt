package diagnostics

import app.logging.delegateFor

/**
 * The app-wide error logger of the interactive format's screens: reports an error message under
 * its own tag through the app's logging.
 */
class ErrorLogger private constructor() {
    private val logger by delegateFor("ErrorLogger")

    fun error(message: String) = logger.error { message }

    companion object {
        val instance = ErrorLogger()
    }
}
