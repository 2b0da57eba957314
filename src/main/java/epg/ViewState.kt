package epg

import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.epg.R
import de.ixviren.mobile.ui.widget.LoadingLayout
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import epg3.EpgContentLayout
import text.UiText

/**
 * What the guide screen shows: its loading message, the guide, or the load error with its retry.
 */
internal sealed interface ViewState {
    val layout: ComposableContent

    data object Loading : ViewState {
        override val layout: ComposableContent = LoadingLayout(UiText.fromResource(R.string.epg_loading_message))
    }

    data class Content(override val layout: EpgContentLayout) : ViewState

    data class Error(override val layout: MobileErrorLayout) : ViewState
}
