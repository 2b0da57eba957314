package ageverification

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the PIN input state: the entered digits and the focused digit index.
 */
interface PinController {
    val state: StateFlow<PinState>
    fun focus(index: Int)
    /**
     * A null newDigit clears a digit instead of entering one.
     */
    fun enterDigit(index: Int, newDigit: Int?, onPinComplete: (String) -> Unit)
    fun reset()
}
