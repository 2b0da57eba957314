/*
 * Puts one TvComposeView inside a FrameLayout and exposes it for setting content. The inner view
 * is built with no attributes, so its content cannot take focus until setContentFocusable(true) is
 * called.
 */
package de.ixviren.tv.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import de.ixviren.tv.ui.compose.TvComposeView

class TvViewHolderComposeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {
    val composeView = TvComposeView(context)

    init {
        // Wrap-content sizing lets the Compose child measure itself inside the frame.
        addView(
            composeView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }
}
