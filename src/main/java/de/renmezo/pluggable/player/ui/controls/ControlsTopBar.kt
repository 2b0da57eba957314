/*
 * A top bar view that inflates its own layout, then wires two child buttons while attached to a
 * window. On attach it hands the media route button to the ChromecastInteractor, mirrors that
 * interactor's cast-button visibility stream onto the button, and turns exit-button clicks into a
 * LiveEvents.Close dispatch on the ChannelsViewModel. Every subscription goes into one
 * CompositeDisposable that is cleared on detach, so attach and detach calls must pair up.
 */
package de.renmezo.pluggable.player.ui.controls

import android.content.Context
import android.support.v7.app.MediaRouteButton
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout

import com.jakewharton.rxbinding2.view.clicks

import de.renmezo.pluggable.chromecast.interfaces.ChromecastInteractor
import de.renmezo.pluggable.chromecast.interfaces.castButtonVisibility
import de.renmezo.pluggable.core.extensions.visible
import de.renmezo.pluggable.core.window.action.ChannelsViewModel
import de.renmezo.pluggable.core.window.action.LiveEvents
import de.renmezo.pluggable.player.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

@Deprecated("Use an Android Toolbar or your own custom view")
class ControlsTopBar : RelativeLayout {
    /**
     * Assigned during construction, before any constructor body inflates the layout; the cast
     * throws ClassCastException if the result is not a ChromecastInteractor.
     */
    private val chromecastInteractor = b.b.a.a.a_2
            .a(this).b(b.b.a.g(ChromecastInteractor::class.java, null)).a(Unit) as ChromecastInteractor

    private val windowActionHandler = b.b.a.a.a_2
            .a(this).b(b.b.a.g(ChannelsViewModel::class.java, null)).a(Unit) as ChannelsViewModel

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.psdpp_view_controls_top_bar, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.psdpp_view_controls_top_bar, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.psdpp_view_controls_top_bar, this)
    }

    private var viewCache: HashMap<Int, View?>? = null

    // Looks a child view up by id once and keeps it for later calls
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // getOrPut treats a stored null as missing, so an id that findViewById cannot find is
        // looked up again on every call instead of being cached as null.
        return viewCache!!.getOrPut(id) { findViewById(id) }
    }

    val mediaRouteButton: MediaRouteButton?
        get() = findCachedView(R.id.media_route_button) as MediaRouteButton?

    val exitButton: ImageButton?
        get() = findCachedView(R.id.exit_button) as ImageButton?

    private val disposables = CompositeDisposable()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Both buttons are force-unwrapped, so the inflated layout must contain media_route_button
        // and exit_button or attaching throws.
        chromecastInteractor.setUpMediaRouteButton(mediaRouteButton!!)

        disposables += chromecastInteractor.castButtonVisibility()
                .subscribe { visible -> mediaRouteButton!!.visible = visible }

        disposables += exitButton!!.clicks()
                .subscribe {
                    windowActionHandler.dispatch(LiveEvents.Close)
                }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // clear(), unlike dispose(), leaves the container usable, so a later re-attach can add
        // fresh subscriptions.
        disposables.clear()
    }
}
