/*
 * A Toolbar that resolves its collaborators at construction and offers menu, cast, title or logo,
 * and navigation-icon setup. The cast item is driven by an Rx subscription created in
 * enableCastButton; castAttached remembers a successful setup, so reattaching to a window
 * subscribes again after detaching disposed the old subscription. Navigation clicks either run a
 * caller's callback or fall back to a back or my-account action, and each of those picks the
 * androidx Navigation path or the backStack/eventBus path from a feature toggle.
 */
package de.renmezo.playerpluggable.testapp.navigation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.home.HomeRoutes
import de.renmezo.playerpluggable.testapp.myaccount.MyAccountKey
import de.renmezo.pluggable.chromecast.interfaces.CastContext
import de.renmezo.pluggable.chromecast.interfaces.CastStateSource
import de.renmezo.pluggable.core.navigation.AppSettings
import de.renmezo.pluggable.core.ui.visible
import de.renmezo.pluggable.features.toggles.FeatureToggles
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    internal val activity = io.jentz.winter.s.a.a(this)
        .b(io.jentz.winter.f(Activity::class.java, null))
        .a(Unit) as Activity
    internal val castContext = io.jentz.winter.s.a.a(this)
        .b(io.jentz.winter.f(CastContext::class.java, null))
        .a(Unit) as CastContext
    private val eventBus = io.jentz.winter.s.a.a(this)
        .b(io.jentz.winter.f(AppSettings::class.java, null))
        .a(Unit) as AppSettings
    internal val backStack = io.jentz.winter.s.a.a(this)
        .b(io.jentz.winter.f(com.zhuinden.simplestack.b::class.java, null))
        .a(Unit) as com.zhuinden.simplestack.b
    private val featureToggles = io.jentz.winter.s.a.a(this)
        .b(io.jentz.winter.f(FeatureToggles::class.java, null))
        .a(Unit) as FeatureToggles

    /**
     * Set only after cast setup passes the availability check; never reset to false.
     */
    private var castAttached = false
    private var castSubscription: Disposable? = null

    fun enableCastButton() {
        // When cast is unavailable nothing changes, so castAttached stays false and the item keeps
        // its current visibility.
        if (!castContext.isAvailable()) {
            return
        }
        // The menu must already hold R.id.action_cast or the next line fails; showMenu calls e()
        // first and showMenuLegacy calls prepareMenu() first.
        val castMi = menu.findItem(R.id.action_cast)
        castMi.isVisible = true
        castContext.setUpMenu(menu)
        castAttached = true
        // Disposing first keeps repeated calls, such as one per reattach, from stacking
        // subscriptions.
        castSubscription?.dispose()
        castSubscription = CastStateSource.observeAvailability(castContext)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CastVisibilityConsumer(castMi, this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (castAttached) {
            enableCastButton()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        castSubscription?.dispose()
    }

    fun showMenu() {
        // Only an empty menu is set up, so later calls do nothing; showMenuLegacy has no such
        // check.
        if (this.menu.size() == 0) {
            e()
            enableCastButton()
            maybeEnableQaSettings()
        }
    }

    /**
     * Same steps as showMenu, minus the cast button and without the empty-menu check.
     */
    fun prepareMenu() {
        e()
        maybeEnableQaSettings()
    }

    @Deprecated(message = "Legacy method, please use showMenu() instead")
    fun showMenuLegacy() {
        prepareMenu()
        enableCastButton()
    }

    fun showTitleOrLogo(type: ToolbarAction) {
        // Exactly one of logo and title ends up visible; the title text is set only for a title
        // action.
        when (type) {
            is ToolbarAction.ToolbarTitleAction -> {
                findViewById<ImageView>(R.id.toolbar_logo).visible = false
                findViewById<TextView>(R.id.toolbar_title).also {
                    it.visible = true
                    it.text = type.title
                }
            }
            ToolbarAction.Logo -> {
                findViewById<ImageView>(R.id.toolbar_logo).also {
                    it.visible = true
                    it.setImageResource(R.drawable.ic_joyn_white)
                }
                findViewById<TextView>(R.id.toolbar_title).visible = false
            }
        }
    }

    fun setNavigationType(type: NavigationType, onNavigationClick: (() -> Unit)? = null) {
        setNavigationIcon(
            when (type) {
                NavigationType.BACK -> R.drawable.ic_arrow_left
                NavigationType.ACCOUNT -> R.drawable.ic_account
            }
        )

        setNavigationOnClickListener {
            // invoke() returns Unit, never null, so a supplied callback replaces the default
            // action; only with no callback does ?. yield null and the when run. Example: BACK
            // with no callback calls navigateUp on click.
            if (onNavigationClick?.invoke() == null) {
                when (type) {
                    NavigationType.BACK -> navigateUp()
                    NavigationType.ACCOUNT -> navigateToMyAccount()
                }
            }
        }

        setNavigationContentDescription(
            when (type) {
                NavigationType.BACK -> "back_icon_top_left"
                NavigationType.ACCOUNT -> "account_icon_top_left"
            }
        )
    }

    private fun navigateUp() {
        // The same toggle decides both navigateUp and navigateToMyAccount, so both use one
        // navigation system at a time.
        if (featureToggles.isEnabled(R.id.toggle_jetpack_navigation_enabled)) {
            findNavController().b()
        } else {
            backStack.d().b()
        }
    }

    private fun navigateToMyAccount() {
        if (featureToggles.isEnabled(R.id.toggle_jetpack_navigation_enabled)) {
            findNavController().navigate(HomeRoutes.toMyAccount(), NavigationOptions.create())
        } else {
            eventBus.navigateTo(MyAccountKey())
        }
    }
}
