/*
 * Plays haptic feedback on one View by mapping a HapticFeedbackType to a HapticFeedbackConstants
 * value. performHaptic compares the argument with each HapticCodes factory in turn and calls
 * View.performHapticFeedback with the constant from the first equal branch. A value equal to none
 * of the thirteen codes produces no call and no error.
 */
package app.haptics

import android.view.HapticFeedbackConstants
import android.view.View

class ViewHapticPerformer(
    private val view: View,
) : HapticPerformer {
    override fun performHaptic(hapticFeedbackType: HapticFeedbackType) {
        // Binds the companion object so each branch reads as constants.codeN(); every branch that
        // is tested calls its factory again.
        val constants = HapticFeedbackType.HapticCodes
        // The when has no subject because the codes come from function calls rather than
        // constants. Branch order only matters if two factories return equal values.
        when {
            // The Boolean that performHapticFeedback returns is dropped, so a call the view or
            // system declines goes unreported.
            hapticFeedbackType == constants.code16() ->
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)

            hapticFeedbackType == constants.code6() ->
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

            hapticFeedbackType == constants.code13() ->
                view.performHapticFeedback(HapticFeedbackConstants.GESTURE_END)

            hapticFeedbackType == constants.code23() ->
                view.performHapticFeedback(HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE)

            hapticFeedbackType == constants.code3() ->
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

            hapticFeedbackType == constants.code0() ->
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            hapticFeedbackType == constants.code17() ->
                view.performHapticFeedback(HapticFeedbackConstants.REJECT)

            hapticFeedbackType == constants.code27() ->
                view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)

            hapticFeedbackType == constants.code26() ->
                view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_TICK)

            hapticFeedbackType == constants.code9() ->
                view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)

            hapticFeedbackType == constants.code22() ->
                view.performHapticFeedback(HapticFeedbackConstants.TOGGLE_OFF)

            hapticFeedbackType == constants.code21() ->
                view.performHapticFeedback(HapticFeedbackConstants.TOGGLE_ON)

            hapticFeedbackType == constants.code1() ->
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
    }
}
