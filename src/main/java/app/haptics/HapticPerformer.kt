package app.haptics

/** Plays a haptic feedback of the given type. */
interface HapticPerformer {
    fun performHaptic(hapticFeedbackType: HapticFeedbackType)
}
