package input.mode

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The basic implementation of an [InputModeSource], with the current input mode held in Compose
 * state.
 */
class InputModeState(
  initialInputMode: InputMode,
  private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeSource {
  /**
   * Held in Compose state, so composables reading mode recompose when it is assigned.
   */
  override var mode by mutableStateOf(initialInputMode)
}
