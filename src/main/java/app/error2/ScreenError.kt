package app.error2

import app.analytics.BaseScreenEvent

/**
 * An Error event for an error screen that interrupts the user.
 * Expected errors that do not interrupt the normal flow are better dispatched using the
 * [ErrorEvent].
 */
class ScreenError(private val screenName: String): BaseScreenEvent(name = "Error") {
    /**
     * The screen name is reported under the key "error".
     */
    init { addProperty(key = "error", v = screenName) }

    /**
     * The public constructor accepts any screenName, so these factories only fix the common
     * values.
     */
    companion object {
        fun createConcurrentStreams() = ScreenError(screenName = "concurrent streams")

        fun createForceUpdate() = ScreenError(screenName = "force update")

        fun createUndefinedError() = ScreenError(screenName = "undefined error")

        fun createGeoBlocking() = ScreenError(screenName = "geo blocking")

        fun createNetworkError() = ScreenError(screenName = "network error")

        fun createSoftUpdate() = ScreenError(screenName = "soft update")

        fun createVpnDetected() = ScreenError(screenName = "vpn detected")

        fun noInternetRetry() = ScreenError(screenName = "no internet retry")

        fun genericRetry() = ScreenError(screenName = "generic retry")

        fun retry() = ScreenError(screenName = "retry")

        fun dismiss() = ScreenError(screenName = "dismiss")
    }
}
