package ageverification

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Default [PinController] implementation backed by a [MutableStateFlow].
 * This is a concrete implementation — not a repository.
 */
class PinStateHolder : PinController {

    companion object {
        const val MAX_DIGITS = 4
    }

    private val stateFlow = MutableStateFlow(emptyState())
    override val state: StateFlow<PinState> = stateFlow.asStateFlow()

    private fun emptyState() = PinState(
        digits = List(MAX_DIGITS) { null },
        focusedIndex = 0,
    )

    /**
     * Only reached after every digit is checked non-null, so null never becomes text.
     */
    private fun digitToText(digit: Int?): CharSequence = digit.toString()

    override fun focus(index: Int) {
        stateFlow.update { it.copy(focusedIndex = index.coerceIn(0, MAX_DIGITS)) }
    }

    /**
     * Enters [newDigit] at [index] or clears a digit.
     * When [newDigit] is `null` and the digit at [index] is set, that digit is removed and focus stays
     * at [index]; when it is already empty, the digit at [index] - 1 (clamped at 0) is removed and focus
     * moves there. When [newDigit] is non-`null`, it is set at [index] and focus moves to [index] + 1
     * (clamped at the last digit).
     * Once all digits are set, [onPinComplete] is invoked with the full numeric string.
     */
    override fun enterDigit(index: Int, newDigit: Int?, onPinComplete: (String) -> Unit) {
        // Out-of-range indices change nothing and never complete the PIN.
        if (index !in 0 until MAX_DIGITS) return
        val focus = (index - 1).coerceAtLeast(0)
        val nextIndex = (index + 1).coerceAtMost(MAX_DIGITS - 1)
        val clear = newDigit == null
        // Example: with digits [1, 2, null, null], clearing at empty index 2 gives clearIndex 1,
        // so the result is [1, null, null, null] with focus 1.
        val clearIndex = if (clear && state.value.digits.getOrNull(index) != null) index else focus

        stateFlow.update { current ->
            current
                .copy(
                    digits = current.digits.mapIndexed { i, digit ->
                        when {
                            clear && i == clearIndex -> newDigit
                            index == i -> newDigit
                            else -> digit
                        }
                    },
                    focusedIndex = if (clear) clearIndex else nextIndex,
                )
        }

        // Checked after every call, so entering a digit into an already full PIN reports
        // completion again.
        if (state.value.digits.all { it != null }) {
            // Digits [1, 2, 3, 4] give "1234".
            val pin = state.value.digits.joinToString(separator = "") { digitToText(it) }
            onPinComplete(pin)
        }
    }

    override fun reset() {
        stateFlow.update { emptyState() }
    }
}
