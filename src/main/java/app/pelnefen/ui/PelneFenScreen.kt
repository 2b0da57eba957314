package app.pelnefen.ui

import de.ixviren.foundation.ui.ComposableContent

/**
 * Common abstraction of an age gate screen.
 */
interface PelneFenScreen : ComposableContent
