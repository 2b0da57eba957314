package app.legal2

import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.MobileErrorLayout

/**
 * What the legal page shows below its app bar: a spinner while loading, the loaded page, or the
 * error layout with its retry button.
 */
internal sealed interface LegalPageState {
    data object Loading : LegalPageState

    data class Content(val content: ComposableContent) : LegalPageState

    data class Error(val layout: MobileErrorLayout) : LegalPageState
}
