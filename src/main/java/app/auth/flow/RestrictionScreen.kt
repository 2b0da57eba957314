/*
 * Marker type for restriction screens; it adds nothing to ComposableContent.
 */
package app.auth.flow

import de.ixviren.foundation.ui.ComposableContent

interface RestrictionScreen : ComposableContent
