package home.ui

import app.action.BraroRa
import de.ixviren.mobile.ui.widget.MobileTabsRow
import de.ixviren.mobile.ui.widget.AppBar

/**
 * Full home screen state. braroRa routes HomeAction events back to the view model.
 */
data class HomeUiState(
    val appBar: AppBar,
    val tabsRow: MobileTabsRow<HomeTab>,
    val braroRa: BraroRa<HomeAction>
)
