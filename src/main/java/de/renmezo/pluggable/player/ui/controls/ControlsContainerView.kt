/*
 * Hosts one child controls view and swaps it whenever the observed player view state changes.
 * While the view is attached, it observes the state LiveData using the lifecycle owner from the
 * navigation accessor. Each emitted state goes to the factory together with the current child.
 * Only when the factory returns a different instance is the old child removed, the new one added
 * and a refresh requested.
 */
package de.renmezo.pluggable.player.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Observer
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import de.renmezo.pluggable.player.ui.player.playerViewState
import app.ui.NavigationHelper
import views.ViewUtils

class ControlsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseControlsView(context, attrs, defStyleAttr) {

    lateinit var primaryNavigationFragmentAccessor: NavigationHelper

    internal lateinit var controlsViewFactory: ControlsViewFactory

    private var controlsView: View? = null
    private val viewState: PlayerViewStateProvider by playerViewState()
    /**
     * Kept as a single field so that removeObserver gets the exact instance that observe
     * registered.
     */
    private val stateObserver = Observer<PlayerViewState?> { applyViewState(it!!) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // primaryNavigationFragmentAccessor and controlsViewFactory must be set before attach, or
        // the lateinit access throws. Each attach registers the observer and detach removes it,
        // and a null state throws.
        viewState.state.observe(primaryNavigationFragmentAccessor.getLifecycleOwner(), stateObserver)
    }

    override fun onDetachedFromWindow() {
        viewState.state.removeObserver(stateObserver)
        super.onDetachedFromWindow()
    }

    /**
     * The factory receives the current child and may hand it back unchanged. The reference check
     * then skips any re-adding or refresh, so a repeated state leaves the hierarchy untouched.
     */
    private fun applyViewState(viewState: PlayerViewState) {
        val newView = controlsViewFactory.createControlsView(context, controlsView, viewState)
        if (newView !== controlsView) {
            setControlsView(newView)
            ViewUtils.refresh(this)
        }
    }

    /**
     * Removing before adding keeps at most one controls child, and passing null simply clears it.
     */
    private fun setControlsView(view: View?) {
        controlsView?.let { removeView(it) }
        view?.let { addView(it) }
        controlsView = view
    }
}
