package business

/**
 * The partner offer through which the user came to the app. DeeplinkHandler sets it from a
 * deeplink's utm_source; its id goes with ad requests as the session id.
 */
enum class BusinessContext(val id: String) {
    MAGENTA_TV("telekom"),
    HD_PLUS("hdplus"),
    ONE_AND_ONE("1und1"),
}
