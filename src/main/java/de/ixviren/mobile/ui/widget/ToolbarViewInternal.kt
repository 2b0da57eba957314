/*
 * Implements the toolbar itself. It shows either a title text or a logo image, sets the navigation
 * icon with its click action and accessibility description, shows an optional text action on the
 * right, and inflates the menu once. Both lateinit fields must be assigned before populateMenu
 * runs, or reading them throws. The cast item follows the delegate's visibility flow in the
 * view-tree lifecycle scope, and non-production builds also reveal two QA menu items.
 */
package de.ixviren.mobile.ui.widget

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.size
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import build.BuildType
import app.ui.toolbar.ToolbarInternalBinding
import de.ixviren.mobile.ui.R
import kotlinx.coroutines.launch
import app.logging.Logger
import logging.defaultDelegate
import navigation.findNavController
import java.util.Optional

internal class ToolbarViewInternal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : AdLayoutContent(context, attrs, defStyleAttr) {

    lateinit var appBuildType: BuildType
    private val logger: Logger by defaultDelegate()
    /**
     * Binds to the views inside this one on first access, not during construction.
     */
    private val binding by lazy { ToolbarInternalBinding.bind(this) }
    /**
     * An empty Optional leaves the cast item as the menu resource defines it, and no flow is
     * collected.
     */
    lateinit var chromecastButtonDelegate: Optional<ToolbarView.ChromecastButtonDelegate>

    private fun addQaMenuItems() {
        // Production builds return here, so both QA items keep the visibility the menu resource
        // gives them.
        if (appBuildType.isProduction()) return

        val settingsItem = menu.findItem(R.id.qa_settings)
        settingsItem.isVisible = true
        settingsItem.setOnMenuItemClickListener { _ ->
            startQaSettingsActivity()
            // Returning true marks the click as consumed.
            true
        }

        val featureFlagsItem = menu.findItem(R.id.feature_flags_setting)
        featureFlagsItem.isVisible = true
        featureFlagsItem.setOnMenuItemClickListener { _ ->
            findNavController().navigate(R.id.featureFlagsFragment)
            true
        }
    }

    private fun startQaSettingsActivity() {
        try {
            context.startActivity(
                Intent("de.ixviren.action.ACTION_QA_SETTINGS_ACTIVITY").apply {
                    // NEW_TASK lets the start work when this view's context is not an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                },
            )
        } catch (e: ActivityNotFoundException) {
            // If no activity handles the action, the exception is logged instead of crashing the
            // click.
            logger.info(e) { "Could not find activity: de.ixviren.action.ACTION_QA_SETTINGS_ACTIVITY" }
        }
    }

    fun hideLogoAndTitle() {
        binding.toolbarLogo.visibility = View.GONE
        binding.toolbarTitle.visibility = View.GONE
    }

    fun populateMenu() {
        // A non-empty menu means an earlier call already filled it, so a repeat call neither adds
        // duplicate items nor starts a second collector.
        if (menu.size != 0) {
            return
        }
        inflateMenu(R.menu.menu_toolbar)
        if (chromecastButtonDelegate.isPresent) {
            val delegate = chromecastButtonDelegate.get()
            val castMenuItem = menu.findItem(R.id.action_cast)
            castMenuItem.isVisible = true
            delegate.bindMenuItem(menu, R.id.action_cast)

            // Without a view-tree lifecycle owner, for example before the view is attached, no
            // collector starts and the cast item stays visible.
            val lifecycleOwner = findViewTreeLifecycleOwner()
            lifecycleOwner?.lifecycleScope?.launch {
                delegate.getVisibilityFlow().collect { isVisible ->
                    castMenuItem.isVisible = isVisible
                }
            }
        }
        addQaMenuItems()
    }

    fun setNavigation(
        type: NavAction,
        listener: (() -> Unit)?,
    ) {
        // Each branch sets the icon and click handler and then yields the description string that
        // is applied here. For BACK with a null listener, a tap calls navigateUp. With a listener,
        // invoke returns Unit, which is not null, so only the listener runs.
        setNavigationContentDescription(
            when (type) {
                NavAction.BACK -> {
                    setNavigationIcon(R.drawable.ic_arrow_left)
                    setNavigationOnClickListener {
                        listener?.invoke() ?: findNavController().navigateUp()
                    }
                    "back_icon_top_left"
                }

                NavAction.ACCOUNT -> {
                    setNavigationIcon(R.drawable.ic_account)
                    setNavigationOnClickListener {
                        listener?.invoke()
                    }
                    "account_icon_top_left"
                }

                NavAction.CLOSE -> {
                    setNavigationIcon(R.drawable.ic_close_28dp)
                    setNavigationOnClickListener {
                        listener?.invoke() ?: findNavController().navigateUp()
                    }
                    "close_icon_top_left"
                }
            }
        )
    }

    fun showTextAction(
        text: String,
        listener: () -> Unit,
    ) {
        // Each call replaces the text and click listener, and nothing here hides the view again.
        binding.textRight.apply {
            isVisible = true
            this.text = text
            setOnClickListener { listener() }
            contentDescription = "text_top_right"
        }
    }

    fun applyTitleOrIcon(type: ButtonLabel): View {
        // Exactly one of title and logo ends up visible. For a TextLabel, the logo is set to GONE
        // and the title view is returned.
        val view = when (type) {
            is ButtonLabel.TextLabel -> {
                binding.toolbarLogo.visibility = View.GONE
                binding.toolbarTitle.apply {
                    text = type.title
                    visibility = View.VISIBLE
                }
            }

            is ButtonLabel.IconLabel -> {
                binding.toolbarTitle.visibility = View.GONE
                binding.toolbarLogo.apply {
                    setImageResource(type.iconRes)
                    visibility = View.VISIBLE
                }
            }
        }

        return view
    }
}
