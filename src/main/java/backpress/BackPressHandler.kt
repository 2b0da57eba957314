package backpress

/** A screen that may consume the back press before its activity does. */
interface BackPressHandler {
    /** True when the back press was handled here and must go no further. */
    fun handleBackPressed(): Boolean
}
