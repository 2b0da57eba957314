package app.pelrarex

/**
 * Sent by the web bridge when the web app shows a screen.
 */
data class ScreenVisitedAction(val screen: String) : WebAppEvent
