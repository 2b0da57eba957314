package app.warning

import config.model.InfoScreen

/** An info screen lets the user go on using the app when it offers a proceed button. */
internal val InfoScreen.isFurtherAppUsageAllowed: Boolean
    get() = hasProceedButtonText()
