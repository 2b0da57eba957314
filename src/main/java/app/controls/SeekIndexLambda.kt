package app.controls

import h1.n1_2
import h1.p

internal class SeekIndexLambda(
    private val scroll: n1_2
) : (Int) -> Unit {
    /**
     * Passes the index on unchanged; no range check is made here.
     */
    override fun invoke(index: Int) {
        scroll.p(index)
    }
}
