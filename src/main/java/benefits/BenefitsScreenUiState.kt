package benefits

import app.action.BraroRa
import androidx.compose.ui.graphics.Color
import de.ixviren.mobile.ui.widget.AppBar

/**
 * Actions from this screen are sent to braroRa as SettingsAction.
 */
data class BenefitsScreenUiState(
    val appBar: AppBar,
    val backgroundColor: Color,
    val uiState: BenefitContentUiState,
    val braroRa: BraroRa<SettingsAction>
)
