/*
 * Toolbar that can show a search item, a cast (media route) item, a back arrow and a channel logo.
 * showSearch and showMediaRoute both end in setupMediaRoute. That method shows the media route
 * item, hands the menu to the ChromecastInteractor and subscribes to cast availability, so the
 * route button is set up each time casting becomes available. The subscription is disposed on
 * detach, and mediaRouteReady makes onAttachedToWindow subscribe again when setup had already run.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.app.Activity
import android.content.Context
import android.support.v7.app.MediaRouteButton
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.widget.ImageView
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import de.renmezo.playerpluggable.testapp.navigation.SearchMenuAction
import de.renmezo.pluggable.chromecast.interfaces.ChromecastInteractor
import de.renmezo.pluggable.chromecast.interfaces.castAvailability
import de.renmezo.pluggable.core.event.EventDispatcher
import io.reactivex.disposables.Disposable

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    private val activity = b.b.a.a.a_2.a(this)
        .b(b.b.a.g(Activity::class.java, null))
        .a(Unit) as Activity
    private val castManager = b.b.a.a.a_2.a(this)
        .b(b.b.a.g(ChromecastInteractor::class.java, null))
        .a(Unit) as ChromecastInteractor
    private val dispatcher = b.b.a.a.a_2.a(this)
        .b(b.b.a.g(EventDispatcher::class.java, null))
        .a(Unit) as EventDispatcher

    /**
     * Looked up on first access, so the menu must already contain R.id.search by then.
     */
    val searchMenuItem by lazy { menu.findItem(R.id.search) }
    /**
     * Despite its name, this holds the cast-availability subscription created in setupMediaRoute.
     */
    private var searchSubscription: Disposable? = null
    /**
     * Set once setupMediaRoute has run and never reset, so every later attach resubscribes.
     */
    private var mediaRouteReady = false

    private fun setupMediaRoute() {
        menu.findItem(R.id.media_route_menu_item).apply {
            isVisible = true
            castManager.setupMenu(menu)
        }
        mediaRouteReady = true
        // The earlier subscription is disposed first so that repeated calls from showSearch,
        // showMediaRoute or a reattach keep only one live subscription.
        searchSubscription?.dispose()
        // Only true emissions pass. Each one looks up the action view again and hands it to the
        // interactor as a MediaRouteButton, and a view of another type would throw
        // ClassCastException.
        searchSubscription = castManager.castAvailability()
            .filter { it }
            .observeOn(b.d.a.b.a_2.a())
            .subscribe { _ ->
                menu.findItem(R.id.media_route_menu_item).actionView.let {
                    castManager.setupMediaRouteButton(activity, it as MediaRouteButton)
                }
            }
    }

    fun showSearch() {
        e()
        searchMenuItem.isVisible = true
        // Returning true marks the click as consumed after SearchMenuAction is dispatched.
        searchMenuItem.setOnMenuItemClickListener {
            dispatcher.dispatch(SearchMenuAction(searchMenuItem))
            true
        }
        setupMediaRoute()
    }

    fun showMediaRoute() {
        e()
        setupMediaRoute()
    }

    fun setupNavigation() {
        navigationIcon = android.support.v7.a.a.b_2.b(context, R.drawable.ic_arrow_back_24dp)
        setNavigationOnClickListener {
            Navigator.navigateBack(this)
        }
    }

    fun resetElevation() {
        android.support.v4.view.r.a(this, 0f)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Before showSearch or showMediaRoute has run, attaching leaves the media route item as it
        // was inflated.
        if (mediaRouteReady) {
            setupMediaRoute()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops cast updates while detached; mediaRouteReady stays true so the next attach
        // restores them.
        searchSubscription?.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The logo view is optional in the layout, and the ?. call skips it when it is absent.
        findViewById<ImageView>(R.id.toolbar_channel_logo)?.let {
            it.setImageDrawable(android.support.v7.a.a.b_2.b(context, R.drawable.ic_7tv))
        }
    }
}
