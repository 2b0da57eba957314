/*
 * Fixed set of singleton cast session states; a when expression covering all seven objects needs
 * no else branch.
 */
package chromecast2

sealed class ChromecastSessionState {
    object Starting : ChromecastSessionState()
    object Stopping : ChromecastSessionState()
    object Closed : ChromecastSessionState()
    object Opened : ChromecastSessionState()
    object Pending : ChromecastSessionState()
    object Resumed : ChromecastSessionState()
    object Suspended : ChromecastSessionState()
}
