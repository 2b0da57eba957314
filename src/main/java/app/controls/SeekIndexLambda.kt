/*
 * Takes an Int callback and passes each index it receives to p on the scroll state.
 */
package app.controls

import androidx.compose.runtime.MutableIntState
import h1.p

internal class SeekIndexLambda(
    private val scroll: MutableIntState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        scroll.p(index)
    }
}
