/*
 * Frame that inflates a button layout and forwards click and focus listeners to its child with id
 * widget_button. On TV builds the whole frame starts at half opacity, and setupButton makes it
 * fully opaque only while the given button holds focus.
 */
package de.ixviren.interactivity.eve.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import de.ixviren.interactivity.eve.R

abstract class BaseButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun inflateLayout(@LayoutRes layout: Int) {
        inflate(context, layout, this)
        // Starts dimmed because no button has focus yet right after inflation.
        if (context.resources.getBoolean(R.bool.is_tv)) {
            alpha = CtaButtonUnfocusedOpacity
        }
    }

    private val widgetButton: View by lazy { findViewById(R.id.widget_button) }

    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<Button>(R.id.widget_button).setOnClickListener(l)
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        // Replaces any focus listener that setupButton put on the same view, which stops the focus
        // dimming.
        widgetButton.onFocusChangeListener = l
    }

    fun setupButton(button: View) {
        // Dims this view while the button is not focused
        button.setOnFocusChangeListener { _, hasFocus ->
            alpha = if (hasFocus) 1F else CtaButtonUnfocusedOpacity
        }
    }

    companion object {
        private const val CtaButtonUnfocusedOpacity = 0.5F
    }
}
