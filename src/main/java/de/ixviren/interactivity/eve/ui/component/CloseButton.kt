/*
 * A themed close button: a frame that inflates its own layout, holding a core image and an icon
 * image. applyTheme must be called to tint the icon from the design system and to forward clicks
 * from either inner view to the frame's performClick, so listeners attached to CloseButton itself
 * receive those taps.
 */
package de.ixviren.interactivity.eve.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.Theme

class CloseButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Both lookups are lazy because property initializers run before init; an eager findViewById
     * here would run before the layout is inflated and find nothing.
     */
    private val coreButton by lazy { findViewById<ImageView>(R.id.close_button_core) }
    private val iconView by lazy { findViewById<ImageView>(R.id.close_button_icon) }

    private val ds: DesignSystem by DesignSystem.get()

    init {
        // The layout is inflated without attaching and then added, so its root becomes the frame's
        // only child.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_close_view, this, false)
        addView(view)
    }

    fun applyTheme(theme: Theme) {
        // Color.parseColor throws IllegalArgumentException if the theme's color string cannot be
        // parsed.
        iconView.setColorFilter(
            Color.parseColor(
                ds.getTheme(theme).styles.buttonAction.iconColor.default.default
            )
        )

        coreButton.setOnClickListener {
            performClick()
        }

        iconView.setOnClickListener {
            performClick()
        }
    }
}
