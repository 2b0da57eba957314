/*
 * Builds the ScreenError used when no suitable browser can be found.
 */
package browser

import app.error2.ScreenError

object BrowserErrors {
    fun noSuitableBrowserError(): ScreenError = ScreenError("no suitable browser error")
}
