/*
 * Labels where a scroll came from, as an Int in an inline value class; only UserInput and
 * SideEffect are public.
 */
package ui.nestedscroll

@JvmInline
value class ScrollSource(
    private val value: Int,
) {
    companion object {
        val UserInput = ScrollSource(1)
        val SideEffect = ScrollSource(2)
        private val UserInputSource: ScrollSource = UserInput
        private val SideEffectSource: ScrollSource = SideEffect
        private val Fling = ScrollSource(3)
        private val FlingSource: ScrollSource = UserInputSource
    }
}
