package deeplinks

/** The deep link a screen is to report with its next page view; the screen takes it once. */
object DeepLinkHolder {
    @Volatile
    private var pending: String? = null

    fun pendingDeeplink(): String? = pending

    fun setPendingDeeplink(deeplink: String?) {
        pending = deeplink
    }
}
