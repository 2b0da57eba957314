/*
 * A spacer view that widens to cover a display cutout it overlaps and collapses to zero width when
 * it overlaps none. The cutout comes from window insets. Both the insets listener and onLayout run
 * the same width check.
 */
package de.renmezo.pluggable.player.ui.controls

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

class ScreenCutoutSpace @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Latest cutout from window insets, null until insets arrive or when the display has none.
     */
    private var displayCutout: DisplayCutoutCompat? = null


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener returns the insets unchanged, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this, androidx.core.view.OnApplyWindowInsetsListener { _, insets ->
            displayCutout = insets.displayCutout

            // Before the first layout, left, top, right and bottom hold no real position, so the
            // check waits for onLayout.
            if (visibility == View.VISIBLE && isLaidOut) {
                adjustWidthToCutout(left, top, right, bottom)
            }
            insets
        })
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With no cutout rects the width is left untouched.
        if (displayCutouts.isEmpty()) {
            return
        }

        adjustWidthToCutout(left, top, right, bottom)
    }

    private fun adjustWidthToCutout(left: Int, top: Int, right: Int, bottom: Int) {
        for (cutout in displayCutouts) {
            // Matches when the view overlaps the cutout both horizontally and vertically.
            if ((cutout.left <= right && cutout.right >= left)
                    && (cutout.top <= bottom && cutout.bottom >= top)
            ) {

                // The width only grows to the cutout width and never shrinks a view that is
                // already wider.
                if (right - left < cutout.width()) {
                    val params = layoutParams
                    params.width = cutout.width()
                    layoutParams = params
                }
                // Only the first overlapping cutout counts, and the zero-width reset below is
                // skipped.
                return
            }
        }

        // A view already at zero width needs no new layout params, which avoids another layout
        // pass.
        if (right == left) return

        val params = layoutParams
        params.width = 0
        layoutParams = params
    }


    /**
     * Empty when no cutout has been reported, which makes onLayout return early.
     */
    private val displayCutouts: List<Rect>
        get() =
                displayCutout?.boundingRects ?: emptyList()


}
