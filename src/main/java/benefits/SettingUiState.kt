package benefits

import androidx.compose.ui.graphics.Color
import app.action.BraroRa
import app.settings.inject.SettingsEvent

/**
 * This is the snapshot SettingsScreen renders. Its braroRa receives the screen's events.
 */
data class SettingUiState(
    val backgroundColor: Color,
    val settingsUiLayout: SettingUiLayout,
    val braroRa: BraroRa<SettingsEvent>
)
