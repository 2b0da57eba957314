package uihelpers

import androidx.recyclerview.widget.C2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.x2
import androidx.recyclerview.widget.z0

object LayoutManagerHelper {
    /**
     * Returns C2() only when it equals z0() - 1; otherwise x2().
     */
    fun getScrollPosition(layoutManager: LinearLayoutManager): Int =
        if (layoutManager.C2() == layoutManager.z0() - 1 ) {
            layoutManager.C2()
        } else {
            layoutManager.x2()
        }
}
