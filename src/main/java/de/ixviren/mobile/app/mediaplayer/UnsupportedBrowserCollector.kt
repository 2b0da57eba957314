/*
 * Shows a long toast saying the browser is unsupported whenever a MissingBrowser value arrives;
 * any other Browser value passes through without effect.
 */
package de.ixviren.mobile.app.mediaplayer

import android.widget.Toast
import browser.Browser
import de.renmezo.prirodor.R
import kotlinx.coroutines.flow.FlowCollector

internal class UnsupportedBrowserCollector(
    private val fragment: JoynPlayerFragment
) : FlowCollector<Browser> {

    override suspend fun emit(value: Browser) = collectState(value)

    suspend fun collectState(browser: Browser) {
        when (browser) {
            is Browser.MissingBrowser -> {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so an event that arrives after detachment fails here instead of showing a toast.
                val context = fragment.requireActivity()
                val errorMessage = fragment.getString(R.string.error_unsupported_browser_toast)
                val duration = Toast.LENGTH_LONG
                Toast.makeText(context, errorMessage, duration).show()
            }
        }
    }
}
