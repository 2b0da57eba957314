/*
 * Wraps the internal toolbar layout in a LinearLayout and passes most public calls to the toolbar
 * child of its binding, so screens deal only with this outer view. Several methods lead to the
 * same call: initialize and clearTitle both hide logo and title, and setAction and setupNavigation
 * both route into setNavigation. setState turns a title state into a text label. applyStyle and
 * the title getter work on this view and its title text directly instead.
 */
package de.ixviren.mobile.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.widget.LinearLayout
import app.ui.toolbar.ToolbarInternalBinding
import kotlinx.coroutines.flow.Flow

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout's views as children of this LinearLayout
     * during construction, so every later call finds them.
     */
    private val binding = ToolbarInternalBinding.inflate(LayoutInflater.from(context), this, true)

    fun hideLogoAndTitle() {
        binding.toolbar.hideLogoAndTitle()
    }

    fun populateMenu() {
        binding.toolbar.populateMenu()
    }

    fun setNavigation(
        iconType: NavAction,
        listener: (() -> Unit)? = null,
    ) {
        binding.toolbar.setNavigation(iconType, listener)
    }

    /** The navigation icon; back navigates up. */
    fun setAction(action: ToolbarAction) {
        // No listener is passed, so close also navigates up, and the account icon does nothing
        // when tapped.
        setNavigation(action)
    }

    /** Starts the toolbar bare, without logo and title, for the screen to set its state. */
    fun initialize() {
        hideLogoAndTitle()
    }

    fun clearTitle() {
        hideLogoAndTitle()
    }

    fun setState(state: ToolbarState) {
        // Only the Title case exists; its text becomes a TextLabel, which shows the title view and
        // hides the logo.
        when (state) {
            is ToolbarState.Title -> applyTitleOrIcon(ButtonLabel.TextLabel(state.title))
        }
    }

    fun setupNavigation(type: ToolbarButtonType, listener: () -> Unit) {
        setNavigation(type, listener)
    }

    fun applyStyle(style: ToolbarStyle) {
        setBackgroundColor(style.backgroundColor)
    }

    fun showTextAction(
        text: String,
        listener: () -> Unit,
    ) {
        binding.toolbar.showTextAction(text, listener)
    }

    fun applyTitleOrIcon(type: ButtonLabel) {
        binding.toolbar.applyTitleOrIcon(type)
    }

    /**
     * Reads the title view's current text even while that view is hidden.
     */
    val title: String?
        get() = binding.toolbarTitle.text?.toString()

    /**
     * Set on the internal toolbar's optional delegate; bindMenuItem receives the cast item's id,
     * and each value from the visibility flow shows or hides that item.
     */
    interface ChromecastButtonDelegate {
        fun getVisibilityFlow(): Flow<Boolean>
        fun bindMenuItem(menu: Menu, itemId: Int)
    }
}
