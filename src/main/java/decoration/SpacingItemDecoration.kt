package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [topOffset] pixels above the list's first item while [onSpacingRequired] says so (the channel
 * landing page: when its first lane is a playable one), and no space around the other items.
 */
class SpacingItemDecoration(
    private val topOffset: Int,
    private val onSpacingRequired: () -> Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isFirst = parent.getChildAdapterPosition(view) == 0
        outRect.set(0, if (isFirst && onSpacingRequired()) topOffset else 0, 0, 0)
    }
}
