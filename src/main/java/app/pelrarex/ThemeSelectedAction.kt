package app.pelrarex

/**
 * Sent by the web bridge when the web app selects a theme.
 */
data class ThemeSelectedAction(val theme: String) : WebAppEvent
