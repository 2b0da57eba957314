/*
 * Shows a grid of items loaded through a view model, switching between a progress bar, the grid
 * and an error view as the view state changes. When the view is created it wires the error view's
 * retry button to the view model, observes the view state with the view's lifecycle, starts a
 * load, and listens to mini controller states to adjust the grid padding. Both Rx subscriptions
 * share one CompositeDisposable. That container is cleared in onDestroyView before the binding is
 * released, so no callback reaches a released binding.
 */
package de.ixviren.mobile.pelvetec.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import ax.TrackingCodes
import hs.BindingDelegate
import hs.BindingOwner
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import pt.PelvetecBinding
import Qu.ChromecastViewStateProvider
import Qu.MiniControllerState
import timber.log.Timber

/**
 * Shows the Pelvetec overview.
 */
@ExperimentalCoroutinesApi
internal class PelvetecFragment : BaseFragment(), BindingOwner<PelvetecBinding> by BindingDelegate<PelvetecBinding>() {

    @Inject
    lateinit var chromecastViewStateProvider: ChromecastViewStateProvider

    /**
     * Scoped to the fragment rather than its view, so loaded state survives view recreation.
     */
    private val viewModel: PelvetecViewModel by viewModels()
    private val disposables = CompositeDisposable()

    override fun trackingAgofCode(): TrackingCodes.AgofCode = TrackingCodes.AgofCode.PELVETEC

    override fun trackingName(): String = "Pelvetec"

    override fun trackingScreenName(): String = "Pelvetec"

    override fun defineCustomWindowInsetsHandling() {
        // no-op
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        val root = PelvetecBinding.inflate(layoutInflater, container, false).bindViewBinding().root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the container usable for the subscriptions added
        // when the view is created again.
        disposables.clear()
        releaseViewBinding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the binding that onCreateView bound, so it must run after view creation.
        subscribeRetryButton()

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)
        }

        // Runs on every view creation, so a recreated view loads again.
        viewModel.onRetry()

        // Compares only visibility. States visible, visible with other fields changed, then hidden
        // give just two padding updates.
        disposables.add(
            chromecastViewStateProvider.states()
                .distinctUntilChanged { first, second -> areSameMiniControllerStates(first, second) }
                .subscribe { state ->
                    updateMiniControllerVisibility(state.isVisible)
                }
        )
    }

    private fun updateMiniControllerVisibility(isMiniControllerVisible: Boolean) {
        viewBinding.gridLane.updatePaddingForMiniController(isMiniControllerVisible)
    }

    private fun areSameMiniControllerStates(first: MiniControllerState, second: MiniControllerState): Boolean {
        return first.isVisible == second.isVisible
    }

    private fun renderViewState(viewState: PelvetecViewState) {
        when (viewState) {
            is PelvetecViewState.LoadingState -> {
                with(viewBinding) {
                    progressBar.isVisible = true
                    gridLane.isVisible = false
                    errorView.isVisible = false
                }
            }
            is PelvetecViewState.ContentState -> {
                with(viewBinding) {
                    // The grid is bound before being shown, so it never appears with stale items.
                    gridLane.bindState(viewState.items, 0, trackingScreenName())

                    gridLane.isVisible = true
                    progressBar.isVisible = false
                    errorView.isVisible = false
                }
            }
            is PelvetecViewState.ErrorState -> {
                with(viewBinding) {
                    progressBar.isVisible = false
                    gridLane.isVisible = false
                    errorView.showError(viewState.error)
                }
            }
        }
    }

    private fun subscribeRetryButton() {
        // An error from the button stream ends this subscription after logging, so later taps are
        // not handled.
        disposables.add(
            viewBinding.errorView.getFirstButtonObservable()
                .subscribe({ viewModel.onRetry() }, ::logRetryError)
        )
    }

    private fun logRetryError(t: Throwable) {
        Timber.Forest.c("Retry attempt failed: ${t.localizedMessage}")
    }
}
