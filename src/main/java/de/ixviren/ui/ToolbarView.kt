/*
 * Wraps an inflated toolbar layout in a LinearLayout and passes each call on to the layout's
 * toolbarView; the title is read from the layout's titleView. The binding is inflated into this
 * view and given to the delegated binding holder during construction. Because of that, every
 * method can use binding once the constructor returns.
 */
package de.ixviren.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import bindings.BindingHolder
import bindings.BindingOwner
import databinding.ToolbarBinding
import navigation.NavDirection
import toolbaricons.NavigationIcon

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : LinearLayout(context, attrs, defStyleAttr), BindingOwner<ToolbarBinding> by BindingHolder<ToolbarBinding>() {

    init {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ToolbarBinding.inflate(layoutInflater, this, true)
        bind(binding)
    }

    fun setCustomToolbarEnabled(enabled: Boolean) {
        binding.toolbarView.setNavigationEnabled(enabled)
    }

    fun clearBackground() {
        binding.toolbarView.background = null
    }

    fun resetCustomToolbar() {
        binding.toolbarView.clearNavigation()
    }

    fun collapseCustomToolbar() {
        // Collapsing only hides the right navigation icon. Expanding, below, only hides the logo
        // and title.
        binding.toolbarView.hideRightNavigationIcon()
    }

    fun expandCustomToolbar() {
        binding.toolbarView.hideLogoAndTitle()
    }

    fun updateToolbarView() {
        binding.toolbarView.updateMenu()
    }

    fun setIconButton(iconType: NavigationIcon, directions: NavDirection? = null, listener: (() -> Unit)? = null) {
        binding.toolbarView.setNavigation(iconType, directions, listener)
    }

    fun disableActions() {
        // Passes false, where updateToolbarView uses the default argument of updateMenu.
        binding.toolbarView.updateMenu(false)
    }

    fun setBackListener(listener: () -> Unit) {
        binding.toolbarView.showRightNavigationIcon(listener)
    }

    fun showTextAction(text: String, listener: () -> Unit) {
        binding.toolbarView.showRightNavigationText(text, listener)
    }

    fun setToolbarType(type: ToolbarType) {
        binding.toolbarView.showTitle(type)
    }

    /**
     * Null when the title view holds no text.
     */
    val title: String? get() = binding.titleView.text?.toString()

    fun setLogoClickListener(listener: (() -> Unit)?) {
        binding.toolbarView.setLogoClickListener(listener)
    }

    fun setScreenName(name: String) {
        binding.toolbarView.setScreenName(name)
    }
}
