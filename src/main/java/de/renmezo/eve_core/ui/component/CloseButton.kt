/*
 * A close control built from an inflated layout holding a core image and an icon image. applyTheme
 * tints the icon with the theme's action-button icon colour. It also sends clicks on either child
 * to this container's own click handling, so callers attach a single listener to the CloseButton
 * itself. Until applyTheme is called, clicks on the children do not reach that listener.
 */
package de.renmezo.eve_core.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import unnamed.ScreenConfig

class CloseButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    ///////////////////////////////////////////////////////////////////////////
    // Properties
    ///////////////////////////////////////////////////////////////////////////
    private val coreButton: ImageView by lazy { findViewById(R.id.close_button_core) }
    /**
     * Both lazy lookups resolve on first use, which is after init has added the inflated layout
     * that contains these ids.
     */
    private val iconView: ImageView by lazy { findViewById(R.id.close_button_icon) }
    /**
     * The design system must already exist when a CloseButton is built; otherwise the !! throws
     * during construction.
     */
    private val designSystem = DesignSystem.getInstance()!!

    ///////////////////////////////////////////////////////////////////////////
    // Life Cycle
    ///////////////////////////////////////////////////////////////////////////

    init {
        // Inflating with attachToRoot false and then calling addView makes the layout's root a
        // child of this FrameLayout.
        val closeButtonView = LayoutInflater.from(context).inflate(R.layout.widget_close_view, this, false)
        addView(closeButtonView)
    }

    /**
     * Apply the theme to the button and forward clicks on its parts to the button itself.
     *
     * @param theme theme of the screen
     */
    fun applyTheme(theme: ScreenConfig) {

        // Color.parseColor throws IllegalArgumentException if the design's colour string cannot be
        // parsed.
        iconView.setColorFilter(Color.parseColor(
            designSystem.getDesign(theme).components().buttonAction.iconColor.default.default))

        // The children handle their own touches, so without these forwarders a listener set on
        // this view would never fire.
        coreButton.setOnClickListener { performClick() }
        iconView.setOnClickListener { performClick() }
    }


}
