/*
 * Marker type for the composable content that StatusScreenFactory returns for each status.
 */
package app.ui.status

import de.ixviren.foundation.ui.ComposableContent

interface StatusScreen : ComposableContent
