/*
 * A Toolbar that adds a bound logo, title, right icon and right text to the platform toolbar. It
 * wires the left navigation icon to default navigation and shows a cast menu item. Outside edit
 * mode, init pulls an EventSource and a Navigator from the view's injection scope. The binding is
 * attached only in onFinishInflate, so every method that uses binding needs inflation to be
 * finished. updateMenu inflates the menu once and, if asked, subscribes the cast item's visibility
 * to the EventSource. That subscription is disposed on detach. Navigation clicks run the caller's
 * listener when one is given, otherwise a navigator action on the view's nav controller.
 */
package de.ixviren.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import de.renmezo.playerpluggable.testapp.home.HomeDirections
import schedulers.MainThreadScheduler
import chromecast.EventSource
import chromecast.EventSources
import extensions.hide
import extensions.setVisible
import extensions.show
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import routing.DirectionsProvider
import routing.NavOptionsProvider
import routing.Navigator
import navigation.NavDirection
import navigation.ViewFinder
import injection.ClassQualifier
import injection.DependencyInjection
import toolbar.NavigationIcon
import toolbar.ToolbarMenuHelper
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import databinding.ToolbarBinding

@Suppress("ViewConstructor")
class CustomToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr), BindingOwner<ToolbarBinding> {

    /**
     * The holder is filled in onFinishInflate and read through the binding property below.
     */
    private val bindingCache = BindingHolder<ToolbarBinding>()
    private val directions by lazy { DirectionsProvider(ViewFinder.findNavController(this)) }
    private lateinit var navigator: Navigator
    /**
     * Holds the subscription that drives cast item visibility; updateMenu replaces it and
     * onDetachedFromWindow disposes it.
     */
    private var chromecastDisposable: Disposable? = null
    private lateinit var chromecastInteractor: EventSource
    private var navigationEnabled: Boolean = false
    /**
     * Starts as an already-disposed handle, so disposing it on detach needs no null check.
     */
    private var detachDisposable: Disposable = Disposables.disposed()
    private val scaleUpAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.scale_up)
    private val scaleDownAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.scale_down)

    fun setNavigationEnabled(enabled: Boolean) {
        navigationEnabled = enabled
    }

    init {
        // In edit mode both lateinit fields stay unset, so updateMenu with the cast item, and
        // default navigation, would throw UninitializedPropertyAccessException there.
        if (!isInEditMode) {
            chromecastInteractor = DependencyInjection.scopeFor(this)
                .provider(ClassQualifier(EventSource::class.java, null))
                .get(Unit) as EventSource
            navigator = DependencyInjection.scopeFor(this)
                .provider(ClassQualifier(Navigator::class.java, null))
                .get(Unit) as Navigator
        }
    }

    fun BindingOwner<ToolbarBinding>.bindBinding(viewBinding: ToolbarBinding): ToolbarBinding =
        bindingCache.bindView(this, viewBinding)

    override val BindingOwner<ToolbarBinding>.binding: ToolbarBinding
        get() = bindingCache.getBinding(this)

    /**
     * Removes both the icon and its click handler, leaving no left navigation action.
     */
    fun clearNavigation() {
        navigationIcon = null
        setNavigationOnClickListener(null)
    }

    fun hideRightNavigationIcon() {
        with(binding.toolbarRightIcon) {
            setVisible(false)
            // The listener is removed as well, so the hidden icon keeps no reference to the
            // caller's lambda.
            setOnClickListener(null)
        }
    }

    fun hideLogoAndTitle() {
        with(binding.toolbarLogo) {
            setVisible(false)
        }
        with(binding.toolbarTitle) {
            setVisible(false)
        }
    }

    fun updateMenu(showChromecast: Boolean = true) {
        // The menu is inflated only while it is empty, so repeat calls neither inflate twice nor
        // add subscriptions, and their showChromecast argument has no effect.
        if (menu.size() == 0) {
            inflateMenu(R.menu.menu_toolbar)
            if (showChromecast) {
                val castItem = menu.findItem(R.id.action_cast)
                // The cast item is shown right away; after that, each value the EventSource emits
                // sets its visibility.
                castItem.isVisible = true
                chromecastInteractor.attachToMenu(menu, R.id.action_cast)

                // Any earlier subscription is disposed before it is replaced, so there is never
                // more than one stored here.
                chromecastDisposable?.dispose()
                // Emissions are moved to the main thread, because they change a menu item's
                // visibility.
                chromecastDisposable = EventSources.observe(chromecastInteractor)
                    .observeOn(MainThreadScheduler.scheduler())
                    .subscribe { castItem.isVisible = it }
            }
            // ToolbarMenuHelper.refresh runs after inflation, so it sees the new menu items.
            ToolbarMenuHelper.refresh(this)
        }
    }

    private fun navigate(directions: NavDirection?) {
        // A null directions argument falls back to HomeDirections.toAccount(), with the default
        // nav options.
        navigator.navigate(
            ViewFinder.findNavController(this),
            directions ?: HomeDirections.toAccount(),
            NavOptionsProvider.defaultOptions()
        )
    }

    private fun navigateBack() {
        navigator.navigateBack(ViewFinder.findNavController(this))
    }

    /**
     * Setup the navigation icon
     * @param type the navigation icon type
     * @param directions the directions used when navigating from the account icon
     * @param listener the click listener which should be called when the action is executed
     * if [listener] is null the default navigation action will be executed
     */
    fun setNavigation(type: NavigationIcon, directions: NavDirection?, listener: (() -> Unit)?) {
        // Each branch sets the icon and click handler and yields the content description. A
        // non-null listener returns Unit, which is not null, so the default navigation is skipped.
        // With a null listener, BACK and CLOSE navigate back and ACCOUNT navigates to directions.
        val contentDescription = when (type) {
            NavigationIcon.BACK -> {
                setNavigationIcon(R.drawable.ic_arrow_left)
                setNavigationOnClickListener {
                    listener?.invoke() ?: navigateBack()
                }
                "back_icon_top_left"
            }
            NavigationIcon.ACCOUNT -> {
                setNavigationIcon(R.drawable.ic_account)
                setNavigationOnClickListener {
                    listener?.invoke() ?: navigate(directions)
                }
                "account_icon_top_left"
            }
            NavigationIcon.CLOSE -> {
                setNavigationIcon(R.drawable.ic_close_28dp)
                setNavigationOnClickListener {
                    listener?.invoke() ?: navigateBack()
                }
                "close_icon_top_left"
            }
        }
        // The description string chosen by the branch is applied once after the when.
        navigationContentDescription = contentDescription
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here stops cast updates from reaching a detached menu item; the field is not
        // cleared, so disposing again in updateMenu does nothing.
        chromecastDisposable?.dispose()
        detachDisposable.dispose()
    }

    fun showRightNavigationIcon(listener: () -> Unit) {
        with(binding.toolbarRightIcon) {
            setVisible(true)
            setOnClickListener { listener() }
            // This content description is the same whatever action the listener performs.
            contentDescription = "back_icon_top_right"
        }
    }

    fun showRightNavigationText(text: String, listener: () -> Unit) {
        with(binding.toolbarRightText) {
            setVisible(true)
            this.text = text
            setOnClickListener { listener() }
            contentDescription = "text_top_right"
        }
    }

    /**
     * A null listener leaves any existing logo click handler in place instead of clearing it.
     */
    fun setLogoClickListener(listener: (() -> Unit)?) {
        listener?.let { action ->
            binding.toolbarLogo.setOnClickListener {
                action()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is attached here because the toolbar's inflated children exist only once
        // inflation has finished.
        bindBinding(ToolbarBinding.bind(this))
    }

    var screenName: String? = null

    /**
     * Will show either a drawable logo or a title, but not both
     * @param type the title shown for toolbar
     */
    fun showTitle(type: ToolbarTitle): View {
        with(binding) {
            // Returns whichever view was just made visible after hiding the other one, so callers
            // can adjust it further.
            return when (type) {
                is ToolbarTitle.ToolbarTitleItem -> {
                    toolbarLogo.hide()
                    toolbarTitle.apply {
                        text = type.text
                        show()
                    }
                }
                is ToolbarTitle.Icon -> {
                    toolbarTitle.hide()
                    toolbarLogo.apply {
                        setImageResource(type.iconRes)
                        show()
                    }
                }
            }
        }
    }

}
