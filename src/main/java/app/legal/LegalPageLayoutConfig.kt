/*
 * Groups a legal page with a DismissSource style and a dismissal callback.
 */
package app.legal

import de.ixviren.mobile.ui.widget.DismissSource

internal data class LegalPageLayoutConfig(
    val page: LegalPage,
    val style: DismissSource,
    val onDismiss: () -> Unit,
)
