/*
 * Base for call-to-action buttons built on widget_primary_button, leaving colours to subclasses
 * through applyTheme. The theme is reapplied on attach and on every setEnabled call, after the
 * enabled flag has reached the inner MaterialButton, so subclasses can style by enabled state.
 */
package de.ixviren.interactivity.eve.ui.component

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import app.media.IconResources
import androidx.core.content.res.ResourcesCompat
import logging.Logger
import feedback2.Theme
import voting.ui.resolveTheme

abstract class BaseCtaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseButtonView(context, attrs, defStyleAttr) {

    protected val widgetButton: MaterialButton by lazy { findViewById(R.id.widget_button) }

    protected val ds by DesignSystem.get()

    /**
     * Inflation must come first: the lazy widgetButton looks the view up on its first read.
     */
    init {
        inflateLayout(R.layout.widget_primary_button)
        setupButton(widgetButton)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyTheme(resolveTheme())
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        widgetButton.isEnabled = enabled
        applyTheme(resolveTheme())
    }

    abstract fun applyTheme(themeId: Theme)

    fun setText(text: String) {
        widgetButton.text = text
    }

    fun setIcon(icon: String) {
        // An empty name keeps the current icon, and an IllegalStateException during lookup is
        // logged and also keeps it.
        if (icon.isEmpty()) return
        try {
            widgetButton.icon = ResourcesCompat.getDrawable(resources, IconResources.resourceForName(icon), null)
        } catch (e: IllegalStateException) {
            Logger.warn("CTA icon name is invalid")
        }
    }
}
