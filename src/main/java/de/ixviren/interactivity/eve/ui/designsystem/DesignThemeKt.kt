package de.ixviren.interactivity.eve.ui.designsystem

import app.logging.Logger
import logging.loggerFor
import kotlin.properties.ReadOnlyProperty

// Logger delegate for the design theme, tagged "EVE_DESIGN_THEME".
internal fun themeProperty(): ReadOnlyProperty<Any, Logger> {
    // Callers bind this with `by`, so every message they log carries this tag.
    return loggerFor("EVE_DESIGN_THEME")
}
