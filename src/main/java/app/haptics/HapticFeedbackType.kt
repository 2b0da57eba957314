/*
 * Wraps an Int in an inline value class, so == compares the raw Ints. The HapticCodes companion
 * hands out the known codes, and ViewHapticPerformer compares incoming values against them.
 */
package app.haptics

@JvmInline
value class HapticFeedbackType(
    private val raw: Int,
) {
    /**
     * The companion is named, so callers can reach it as HapticFeedbackType.HapticCodes. Each
     * codeN call forwards to HapticConstantSource again, and nothing is cached here.
     */
    companion object HapticCodes {
        fun code0(): HapticFeedbackType = HapticConstantSource.code0()

        fun code1(): HapticFeedbackType = HapticConstantSource.code1()

        fun code3(): HapticFeedbackType = HapticConstantSource.code3()

        fun code6(): HapticFeedbackType = HapticConstantSource.code6()

        fun code9(): HapticFeedbackType = HapticConstantSource.code9()

        fun code13(): HapticFeedbackType = HapticConstantSource.code13()

        fun code16(): HapticFeedbackType = HapticConstantSource.code16()

        fun code17(): HapticFeedbackType = HapticConstantSource.code17()

        fun code21(): HapticFeedbackType = HapticConstantSource.code21()

        fun code22(): HapticFeedbackType = HapticConstantSource.code22()

        fun code23(): HapticFeedbackType = HapticConstantSource.code23()

        fun code26(): HapticFeedbackType = HapticConstantSource.code26()

        fun code27(): HapticFeedbackType = HapticConstantSource.code27()
    }
}
