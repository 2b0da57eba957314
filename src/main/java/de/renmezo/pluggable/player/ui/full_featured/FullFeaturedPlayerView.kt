/*
 * Inflates a full-featured player layout, sends the inner PlayerView's orientation requests to a
 * fragment-scoped view model, and redraws from that model's view state while attached to a window.
 * Each state hides the player first and shows it again only for loading or playback screens.
 * Age-verification overlays and two callbacks are forwarded to embedded views.
 * primaryNavigationFragmentAccessor must be assigned before the view is attached, because
 * attaching reads it and an unset lateinit throws.
 */
package de.renmezo.pluggable.player.ui.full_featured

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.playback.resume.FullFeaturedPlayerState
import app.ui.NavigationHelper
import app.ui.util.getActivity
import app.ui.util.setGone
import app.ui.util.show
import de.ixviren.mobile.fsk.NotOldEnoughView
import de.ixviren.mobile.fsk.OverlayType
import de.ixviren.mobile.fsk.PinSettingsView
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.player.PlayerErrorCallbacks
import de.renmezo.pluggable.player.ui.player.PlayerView
import de.renmezo.pluggable.player.ui.player.findHostFragment
import de.renmezo.pluggable.player.ui.player.ViewStateListener
import orientation.RequestedOrientation

class FullFeaturedPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompilationItemAdapter(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the lookup runs only after init has inflated the layout containing this id.
     */
    val playerView: PlayerView by lazy { findViewById(R.id.pp_player_view) }

    // The view model is scoped to the fragment hosting this view
    private val viewModel by findHostFragment().viewModels<FullFeaturedPlayerViewModel>()

    /**
     * Held in a field so the same instance can be removed in onDetachedFromWindow.
     */
    private val viewStateObserver = Observer<FullFeaturedViewState?> { renderViewState(it!!) }

    /**
     * The same LiveData object as the inner player's, not a copy, so observers see its controls
     * visibility directly.
     */
    val controlsVisibilityLiveData: MutableLiveData<Boolean>

    lateinit var primaryNavigationFragmentAccessor: NavigationHelper

    init {
        View.inflate(context, R.layout.psdpp_view_full_featured_player, this)
        controlsVisibilityLiveData = playerView.controlsVisibilityLiveData
        // The orientation request is stored in the view model first, then applied to the activity
        // when one is found. With no activity it is only stored.
        playerView.onRequestOrientationListener = (object : PlayerView.OrientationRequestListener {
            override fun onRequestOrientation(orientationRequest: RequestedOrientation) {
                viewModel.setPendingAction(orientationRequest)
                getActivity()?.let { orientationRequest.applyOrientation(it) }
            }
        })
    }

    /**
     * Every key event goes straight to the inner player instead of the default ViewGroup dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean = playerView.dispatchKeyEvent(event)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observing with the helper's lifecycle owner stops updates when that owner is destroyed,
        // in addition to the removal on detach.
        viewModel.viewState.observe(primaryNavigationFragmentAccessor.getLifecycleOwner(), viewStateObserver)
    }

    override fun onDetachedFromWindow() {
        // Detaching clears the FSK callback, so setFskCallback must be called again after a
        // re-attach.
        playerView.fskAgeVerificationCallback = null
        viewModel.viewState.removeObserver(viewStateObserver)
        super.onDetachedFromWindow()
    }

    fun renderViewState(viewState: FullFeaturedViewState) {
        // Hiding first makes every screen except loading and player leave the player gone. For
        // example, Chromecast hides it and triggers back on the activity.
        playerView.setGone()
        when (viewState.screen) {
            is FullFeaturedPlayerState.Screen.LoadingScreen,
            is FullFeaturedPlayerState.Screen.Player -> playerView.show()
            is FullFeaturedPlayerState.Screen.Chromecast -> getActivity()?.onBackPressed()
            else -> Unit // do nothing
        }
    }

    /**
     * Both overlays are looked up on first use, not during inflation.
     */
    private val embeddedPinSettingsView by lazy { findViewById<PinSettingsView>(R.id.embedded_pin_settings_view) }
    private val embeddedNotOldEnoughView by lazy { findViewById<NotOldEnoughView>(R.id.embedded_not_old_enough_view) }

    fun showNotOldEnoughOverlay(overlayType: OverlayType, dismissAction: (() -> Unit)? = null) {
        // A null dismissAction turns dismissal into a no-op.
        embeddedNotOldEnoughView.showOverlay(overlayType) { dismissAction?.invoke() }
    }

    fun showPinSettingsOverlay(overlayType: OverlayType, dismissAction: (() -> Unit)? = null) {
        embeddedPinSettingsView.showOverlay(overlayType) { dismissAction?.invoke() }
    }

    fun setFskCallback(listener: PlayerErrorCallbacks) = playerView.run { fskAgeVerificationCallback = listener }

    /**
     * Passing null removes the reg-wall callback from the inner player.
     */
    fun setRegWallCallback(listener: ViewStateListener?) = playerView.run { regWallEntitlementCallback = listener }
}
