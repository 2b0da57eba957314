package app.pelnefen.ui

import de.ixviren.foundation.ui.ComposableContent

/**
 * Screen which renders a specific verification step.
 */
interface AgeVerificationScreen : ComposableContent
