/*
 * Defines the closed set of errors the Ads SDK raises, all extending Throwable directly rather
 * than Exception. Because the base constructor is private, only the nested subclasses can call it.
 * Each subclass takes an optional cause and an optional customMessage; when customMessage is null,
 * the elvis operator supplies that subclass's fixed default text.
 */
package ads4

/**
 * General exceptions thrown by the Ads SDK
 */
sealed class AdSdkException private constructor(message: String?, cause: Throwable?) :
    Throwable(message, cause) {
    /**
     * The default message covers two cases at once: the bundle file is missing from the assets, or
     * its version is not valid semantic versioning.
     */
    class AdBundleException(
        cause: Throwable? = null, customMessage: String? = null
    ) : AdSdkException(
        customMessage
            ?: "Ad sdk bundle file was not found in the assets or does not have a valid semantic version format",
        cause
    )

    class WrapperApiException(
        cause: Throwable? = null, customMessage: String? = null
    ) : AdSdkException(customMessage ?: "Error while starting the Ads Wrapper Api", cause)

    class WrapperEventException(
        cause: Throwable? = null, customMessage: String? = null
    ) : AdSdkException(customMessage ?: "Error while starting the Ads Wrapper Event", cause)

    class WrapperException(
        cause: Throwable? = null, customMessage: String? = null
    ) : AdSdkException(customMessage ?: "Error while starting the Ads Wrapper", cause)

    /**
     * Has the same shape as its siblings, so callers can wrap an underlying cause while keeping
     * the default message.
     */
    class AlreadyInitializedException(
        cause: Throwable? = null, customMessage: String? = null
    ) : AdSdkException(customMessage ?: "Cannot initialize since it is already initialized", cause)

    class InitializationException(
        cause: Throwable? = null, customMessage: String? = null
    ) : AdSdkException(
        customMessage
            ?: "Fatal error occurred while initializing the Ads Sdk", cause
    )

    class JsBridgeException(
        cause: Throwable? = null, customMessage: String? = null
    ) : AdSdkException(customMessage ?: "Error while starting the JS Bridge", cause)
}
