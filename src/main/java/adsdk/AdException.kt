/*
 * Sealed set of ad failures; every subclass takes an optional cause and an optional message that,
 * when non-null, replaces its default text.
 */
package adsdk

/**
 * Extends Throwable directly rather than Exception, so a catch of Exception does not catch these.
 */
sealed class AdException(message: String?, cause: Throwable?) : Throwable(message, cause) {

    // Specific exception cases
    class ClientNotInitializedException(cause: Throwable? = null, customMessage: String? = null) :
        AdException(customMessage ?: "Ad Client is not initialized!", cause)

    class SessionEndFailedException(cause: Throwable? = null, customMessage: String? = null) :
        AdException(customMessage ?: "Ad Session could not be ended!", cause)

    class SessionNotFoundException(cause: Throwable? = null, customMessage: String? = null) :
        AdException(customMessage ?: "Session is not found!", cause)

    class SessionStartFailedException(cause: Throwable? = null, customMessage: String? = null) :
        AdException(customMessage ?: "Ad session start failed with error", cause)

    class SessionNotInitializedException(cause: Throwable? = null, customMessage: String? = null) :
        AdException(customMessage ?: "Ad session start failed due to initialising is not done", cause)
}
