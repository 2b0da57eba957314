/*
 * Each function builds a fresh HapticFeedbackType around the number in its name, so callers get a
 * typed value without writing the raw number.
 */
package app.haptics

/** The raw haptic codes; each equals the platform HapticFeedbackConstants value it stands for. */
object HapticConstantSource {
    /**
     * The numbers are not consecutive, so a code missing here has no function. Adding one means
     * writing a new function with its matching number.
     */
    fun code0(): HapticFeedbackType = HapticFeedbackType(0)

    fun code1(): HapticFeedbackType = HapticFeedbackType(1)

    fun code3(): HapticFeedbackType = HapticFeedbackType(3)

    fun code6(): HapticFeedbackType = HapticFeedbackType(6)

    fun code9(): HapticFeedbackType = HapticFeedbackType(9)

    fun code13(): HapticFeedbackType = HapticFeedbackType(13)

    fun code16(): HapticFeedbackType = HapticFeedbackType(16)

    fun code17(): HapticFeedbackType = HapticFeedbackType(17)

    fun code21(): HapticFeedbackType = HapticFeedbackType(21)

    fun code22(): HapticFeedbackType = HapticFeedbackType(22)

    fun code23(): HapticFeedbackType = HapticFeedbackType(23)

    fun code26(): HapticFeedbackType = HapticFeedbackType(26)

    fun code27(): HapticFeedbackType = HapticFeedbackType(27)
}
