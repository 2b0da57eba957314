package tracking

import backpress.BackPressHandler

/**
 * A screen that takes the back press before its activity does; the activity reaches it through
 * [BackPressHandler].
 */
interface TrackedScreen : BackPressHandler {
    /** True when the back press was handled here and must go no further. */
    fun onBackPressed(): Boolean

    override fun handleBackPressed(): Boolean = onBackPressed()
}
