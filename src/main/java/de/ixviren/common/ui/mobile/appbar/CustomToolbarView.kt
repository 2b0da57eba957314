/*
 * Configures a toolbar whose child views come from a ToolbarBinding bound in onFinishInflate.
 * Callers use it to show a title or a logo, top-right text or a back icon, and a left navigation
 * icon. A click on that navigation icon runs the caller's listener, or falls back to the navigator
 * when no listener is given. An optional cast menu item is shown or hidden as cast session status
 * arrives on the main thread. Both subscriptions are disposed when the view leaves the window.
 * navigator and chromecastInteractor must be assigned before a fallback navigation click or a
 * cast-enabled inflateMenu.
 */
package de.ixviren.common.ui.mobile.appbar

import chromecast.ChromecastInteractor
import chromecast.ChromecastStatusSource
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.R as AppCompatR
import views.hide
import views.setVisible
import views.show
import databinding.ToolbarBinding
import de.ixviren.common.ui.mobile.MenuExtensions
import de.ixviren.common.ui.mobile.R
import de.ixviren.mobile.app.home.HomeDestinations
import actions.ActionFactory
import navigation.DirectionsFactory
import navigation.Navigator
import routing.NavDirection
import routing.findNavController
import schedulers.SchedulerProvider
import disposables.DisposableFactory
import disposables.Subscription
import bindings.BindingHolder
import bindings.BindingOwner

class CustomToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AppCompatR.attr.toolbarStyle
) : AppToolbar(context, attrs, defStyleAttr), BindingOwner<ToolbarBinding> {

    /**
     * Read only by the fallback click paths, so it may stay unset while every navigation click has
     * its own listener.
     */
    lateinit var navigator: Navigator

    lateinit var chromecastInteractor: ChromecastInteractor

    private val directions: DirectionsFactory by lazy { DirectionsFactory(findNavController()) }

    /**
     * Holds the cast-status subscription; it is disposed and replaced on each cast-enabled
     * inflation and disposed again on detach.
     */
    private var chromecastSubscription: Subscription? = null
    /**
     * Starts as an already-disposed subscription, so onDetachedFromWindow can dispose it without a
     * null check.
     */
    private var disposable: Subscription = DisposableFactory.disposed()

    private val scaleUpAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_up)
    private val scaleDownAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_down)

    private var interactive: Boolean = false

    /**
     * Stores the binding once onFinishInflate calls bindView; the binding accessor reads it back
     * from here.
     */
    private val bindingDelegate = BindingHolder<ToolbarBinding>()

    var screenName: String? = null

    /**
     * Makes the text visible and sets its label and click listener; the content description is a
     * fixed identifier string.
     */
    fun setTopRightText(text: String, listener: () -> Unit) {
        val topRightText = binding.textTopRight
        topRightText.setVisible(true)
        topRightText.text = text
        topRightText.setOnClickListener { listener() }

        topRightText.contentDescription = "text_top_right"
    }

    /**
     * Shows exactly one of title and logo by hiding the other, then returns the view now shown;
     * e.g. TextContent with "Home" hides the logo, sets the title to "Home" and returns the title
     * view.
     */
    fun setToolbarContent(type: ToolbarContent) : View {
        return when (type) {
            is ToolbarContent.TextContent -> {
                binding.toolbarLogo.hide()
                binding.toolbarTitle.apply {
                    text = type.text
                    show()
                }
            }
            is ToolbarContent.IconContent -> {
                binding.toolbarTitle.hide()
                binding.toolbarLogo.apply {
                    setImageResource(type.icon)
                    show()
                }
            }
        }
    }

    override fun BindingOwner<ToolbarBinding>.bindView(viewBinding: ToolbarBinding): ToolbarBinding {
        return bindingDelegate.bind(this, viewBinding)
    }

    override val BindingOwner<ToolbarBinding>.binding: ToolbarBinding
        get() = bindingDelegate.get(this)

    fun setInteractive(enabled: Boolean) {
        this.interactive = enabled
    }

    fun clearNavigation() {
        // Clearing the icon and the listener together leaves no invisible clickable navigation
        // area behind.
        this.navigationIcon = null
        this.setNavigationOnClickListener(null)
    }

    fun hideBackButton() {
        binding.backIconTopRight.setVisible(false)
        binding.backIconTopRight.setOnClickListener(null)
    }

    fun hideLogoAndTitle() {
        binding.toolbarLogo.setVisible(false)
        binding.toolbarTitle.setVisible(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Uses a safe call because no subscription exists when the menu was inflated without cast
        // or was never inflated.
        chromecastSubscription?.dispose()
        disposable.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every method that reads binding relies on this bind having run first.
        bindView(ToolbarBinding.bind(this))
    }

    fun inflateMenu(showChromecast: Boolean = true) {
        // Returns early when the menu already has items, so a repeated call neither reinflates the
        // menu nor subscribes again.
        if (menu.size() > 0) return
        inflateMenu(R.menu.menu_toolbar)
        if (showChromecast) {
            // Shown first; the status subscription then sets its visibility to whether a cast
            // session exists.
            val castAction = menu.findItem(R.id.action_cast).also { it.isVisible = true }

            chromecastInteractor.attachToMenu(menu, R.id.action_cast)

            // Disposing the old subscription before replacing it prevents two streams from writing
            // the same item's visibility.
            chromecastSubscription?.dispose()
            // observeOn the main thread is needed because the callback changes a menu item, which
            // is UI state.
            chromecastSubscription = ChromecastStatusSource.observe(chromecastInteractor).observeOn(SchedulerProvider.mainThread()).subscribe { hasSession ->
                castAction.isVisible = hasSession
            }
        }
        MenuExtensions.refresh(this)
    }

    fun setLogoClickListener(
        listener: (() -> Unit)?
    ) {
        // A null listener leaves any existing logo click listener in place instead of clearing it.
        if (listener != null) {
            binding.toolbarLogo.setOnClickListener { listener.invoke() }
        }
    }

    fun applyNavigation(
        type: NavigationIcon,
        directions: NavDirection?,
        listener: (() -> Unit)?
    ) {
        // Each branch sets the icon and click handler, then yields the content description. Since
        // invoke returns non-null Unit, the elvis fallback runs only when listener is null.
        val contentDescription = when (type) {
            NavigationIcon.BACK -> {
                setNavigationIcon(R.drawable.ic_arrow_left)
                setNavigationOnClickListener { listener?.invoke() ?: navigateUp() }
                "back_icon_top_left"
            }
            NavigationIcon.ACCOUNT -> {
                setNavigationIcon(R.drawable.ic_account)
                // With no listener, navigates using directions, or the home destinations when
                // directions is null.
                setNavigationOnClickListener { listener?.invoke() ?: navigateWithDirections(directions) }
                "account_icon_top_left"
            }
            NavigationIcon.CLOSE -> {
                setNavigationIcon(R.drawable.ic_close_28dp)
                setNavigationOnClickListener { listener?.invoke() ?: navigateUp() }
                "close_icon_top_left"
            }
        }

        setNavigationContentDescription(contentDescription)
    }

    /**
     * Makes the top-right back icon visible and gives it a click listener and a fixed content
     * description; hideBackButton undoes both.
     */
    fun setBackIconListener(listener: () -> Unit) {
        binding.backIconTopRight.apply {
            setVisible(true)
            setOnClickListener { listener() }
            contentDescription = "back_icon_top_right"
        }
    }

    // This one to be
    // removed in sake of unification. All the navigation parts should be done inside of the
    // caller, which passes listeners.
    @Deprecated("This one to be removed in sake of unification. All the navigation parts should be done inside of the caller, which passes listeners")
    private fun navigateWithDirections(directions: NavDirection?) {
        // Creates a new action for each click and resolves the nav controller at click time.
        navigator.navigate(
            navController = findNavController(),
            directions = directions ?: HomeDestinations.directionsTo(),
            action = ActionFactory.create()
        )
    }

    private fun navigateUp() {
        navigator.navigateUp(findNavController())
    }
}
