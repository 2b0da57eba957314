/*
 * Wraps the toolbar layout in a LinearLayout and forwards each setup call to the inner
 * customToolbar, which does the actual work. It also reads the current title text back. Callers
 * can configure the toolbar through this wrapper without touching the binding.
 */
package de.ixviren.common.ui.mobile.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.R as AppCompatR
import databinding.ToolbarBinding
import routing.NavDirection

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AppCompatR.attr.toolbarStyle
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated toolbar becomes a child of this layout at
     * construction.
     */
    private val binding: ToolbarBinding = ToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Returns the title view's current text, or null when that text is null.
     */
    val title: String?
        get() = binding.toolbarTitle.text?.toString()

    fun setInteractive(enabled: Boolean) {
        binding.customToolbar.setInteractive(enabled)
    }

    fun clearBackground() {
        binding.customToolbar.background = null
    }

    fun clearNavigation() {
        binding.customToolbar.clearNavigation()
    }

    fun hideBackButton() {
        binding.customToolbar.hideBackButton()
    }

    fun hideLogoAndTitle() {
        binding.customToolbar.hideLogoAndTitle()
    }

    /**
     * Includes the cast item; like inflateMenuPlain, it does nothing once the menu already has
     * items.
     */
    fun inflateMenuDefault() {
        binding.customToolbar.inflateMenu()
    }

    /**
     * With the defaults, BACK and CLOSE navigate up, and ACCOUNT navigates to the home
     * destinations.
     */
    fun setIconAction(
        iconType: NavigationIcon,
        directions: NavDirection? = null,
        listener: (() -> Unit)? = null
    ) {
        binding.customToolbar.applyNavigation(iconType, directions, listener)
    }

    fun inflateMenuPlain() {
        binding.customToolbar.inflateMenu(showChromecast = false)
    }

    fun setBackIconListener(listener: () -> Unit) {
        binding.customToolbar.setBackIconListener(listener)
    }

    fun setTopRightText(text: String, listener: () -> Unit) {
        binding.customToolbar.setTopRightText(text, listener)
    }

    /**
     * The view returned by the inner toolbar is not passed on to the caller.
     */
    fun setToolbarContent(type: ToolbarContent) {
        binding.customToolbar.setToolbarContent(type)
    }

    fun setLogoClickListener(listener: (() -> Unit)?) {
        binding.customToolbar.setLogoClickListener(listener)
    }

    fun setScreenName(name: String) {
        binding.customToolbar.screenName = name
    }
}
