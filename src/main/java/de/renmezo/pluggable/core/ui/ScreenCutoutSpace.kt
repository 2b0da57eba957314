/*
 * A view that widens itself to cover a display cutout that its bounds overlap, and collapses to
 * zero width when none does. Cutout rectangles come from the object stored in displayCutoutInfo,
 * which the lambda passed in onAttachedToWindow refreshes. That lambda and onLayout both pass the
 * current bounds to adjustWidthToCutouts. The checkCutoutOnOnlyOneAxis attribute is read once at
 * construction and decides whether overlap on one axis is enough or both axes must overlap.
 */
package de.renmezo.pluggable.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import de.renmezo.pluggable.core.R
import app.views.j_2
import app.views.m0_2

@SuppressLint("Recycle")
class ScreenCutoutSpace
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    // Any failure while reading falls back to false, so both axes must overlap, and the typed
    // array is recycled in every case.
    private val checkOnOneAxis: Boolean =
        context.obtainStyledAttributes(attrs, R.styleable.ScreenCutoutSpace, defStyleAttr, 0)
            .run {
                try {
                    getBoolean(R.styleable.ScreenCutoutSpace_checkCutoutOnOnlyOneAxis, false)
                } catch (e: Exception) {
                    false
                } finally {
                    recycle()
                }
            }

    // Stays null until the lambda from onAttachedToWindow runs; while it is null,
    // getDisplayCutouts yields an empty list.
    private var displayCutoutInfo: j_2? = null

    // With one-axis checking, an overlap on either axis is enough; otherwise both axes must overlap.
    private fun shouldAdjust(intersectsX: Boolean, intersectsY: Boolean) =
        if (checkOnOneAxis) {
            intersectsX || intersectsY
        } else {
            intersectsX && intersectsY
        }

    private fun hasCutouts() = getDisplayCutouts().isNotEmpty()

    // Uses the first cutout that shouldAdjust accepts. The width only grows: a 20-wide view over
    // an 80-wide cutout becomes 80, but a 120-wide view stays 120. With no match, a view of
    // nonzero width is set to width 0; a view that is already zero wide is left alone, so no
    // further layout is requested.
    private fun adjustWidthToCutouts(
        viewLeft: Int,
        viewTop: Int,
        viewRight: Int,
        viewBottom: Int
    ) {
        val layoutParams = layoutParams
        val adjustment =
            getDisplayCutouts()
                .firstNotNullOfOrNull { cutout ->
                    val cutoutLeft = cutout.left
                    val cutoutRight = cutout.right

                    // Inclusive test of whether the view's span overlaps the cutout's, e.g. view
                    // 0..50 and cutout 40..80 match, and so does view 0..100 around it.
                    val intersectsX = viewLeft <= cutoutRight && cutoutLeft <= viewRight

                    val cutoutTop = cutout.top
                    val cutoutBottom = cutout.bottom

                    // Same inclusive test on the vertical span, so touching edges count, e.g. a
                    // view bottom of 100 against a cutout top of 100.
                    val intersectsY = viewTop <= cutoutBottom && cutoutTop <= viewBottom

                    if (shouldAdjust(intersectsX, intersectsY)) cutout else null
                }

        if (adjustment != null) {
            val cutoutWidth = adjustment.width()
            if (viewRight - viewLeft < cutoutWidth) {
                layoutParams.width = cutoutWidth
                setLayoutParams(layoutParams)
            }
        } else if (viewRight != viewLeft) {
            layoutParams.width = 0
            setLayoutParams(layoutParams)
        }
    }

    private fun getDisplayCutouts(): List<Rect> = displayCutoutInfo?.a().orEmpty()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        m0_2.E0(this) { _, insets ->
            displayCutoutInfo = insets.e()
            // Before the first layout, left, top, right and bottom are still all 0, so the check
            // waits for onLayout to supply real bounds.
            if (visibility == View.VISIBLE && isLaidOut) {
                adjustWidthToCutouts(
                    left,
                    top,
                    right,
                    bottom
                )
            }
            insets
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Returning here means a view without cutout info keeps its declared width instead of
        // being collapsed to zero.
        if (!hasCutouts()) {
            return
        }

        adjustWidthToCutouts(
            viewLeft = left,
            viewTop = top,
            viewRight = right,
            viewBottom = bottom
        )
    }
}
