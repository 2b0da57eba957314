package de.ixviren.mobile.app.legacyui

import android.content.Context
import de.ixviren.mobile.app.R

/**
 * The size of a lane's or a grid's covers: [itemsPerRow] covers a row (three on phones, four on tablets), and
 * [itemSize], the width and height (2:3) of one of [visibleItemsCount] covers side by side across the screen,
 * with the root padding around and between them.
 */
class ItemSizeCalculator(private val context: Context, private val visibleItemsCount: Int = 0) {

    fun itemsPerRow(): Int = if (context.resources.configuration.smallestScreenWidthDp >= 600) 4 else 3

    fun itemSize(): Pair<Int, Int> {
        val count = if (visibleItemsCount > 0) visibleItemsCount else itemsPerRow()
        val padding = context.resources.getDimensionPixelSize(R.dimen.root_padding)
        val width = (context.resources.displayMetrics.widthPixels - padding * (count + 1)) / count
        return Pair(width, width * 3 / 2)
    }
}
