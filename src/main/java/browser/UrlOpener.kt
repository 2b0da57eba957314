package browser

/**
 * Abstraction layer over opening URLs via a browser
 */
fun interface UrlOpener {
    /**
     * As a fun interface it can be given as a lambda; the URL arrives as a raw string.
     */
    fun openUrl(uri: String)
}
