/*
 * Shows a screen that renders one of three states from an injected view model: a grid lane of
 * content, a loading spinner, or an error view with a retry button. It also adjusts the grid's
 * bottom padding when the chromecast mini controller's visibility changes. The view is inflated
 * and bound in onCreateView. onViewCreated then wires the retry button, observes UI state, starts
 * the first load through retry and subscribes to chromecast state. Rx subscriptions collect in a
 * shared CompositeDisposable, which onDestroyView clears before unbinding.
 */
package de.ixviren.pelvetec.mobile.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import de.ixviren.ui.common.BaseFragment

import df0.ChromecastViewModel

import gg0.hide
import gg0.show

import hg0.ErrorMessageFormatter

import io.reactivex.disposables.CompositeDisposable

import kk0.TrackingConstants

import kotlinx.coroutines.ExperimentalCoroutinesApi

import s30.FragmentPelvetecBinding

import sk0.ClassQualifier
import sk0.Injector

import timber.log.Timber

import w80.BindingHolder
import w80.BindingOwner

@ExperimentalCoroutinesApi
class PelvetecFragment : BaseFragment(),
    BindingOwner<FragmentPelvetecBinding> by BindingHolder<FragmentPelvetecBinding>() {
    private val viewModel: PelvetecViewModel by injector.lazyInstance(
        Injector.Request(ClassQualifier(PelvetecViewModel::class.java, null), Unit)
    )
    private val chromecastViewModel: ChromecastViewModel by injector.lazyInstance(
        Injector.Request(ClassQualifier(ChromecastViewModel::class.java, null), Unit)
    )
    /**
     * Emptied with clear() rather than dispose(), so the same container still accepts
     * subscriptions when the view is created again.
     */
    private var disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return bind(FragmentPelvetecBinding.inflate(layoutInflater, container, false)).root
    }

    override fun defineCustomWindowInsetsHandling() {
        // No custom window insets handling for this screen.
    }

    override fun trackingName(): String = "Pelvetec"

    override fun trackingScreenName(): String = "Pelvetec"

    override fun trackingAgofCode(): TrackingConstants.AgofCode = TrackingConstants.AgofCode.OVERVIEW

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing before unbind stops the Rx callbacks, which read binding, before the binding is
        // released.
        disposables.clear()
        unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads binding, so it must run after onCreateView has bound the inflated view.
        subscribeFirstButton()
        viewModel.uiState().observe(viewLifecycleOwner) { state -> renderUiState(state) }
        // Starts the initial load; the error view's button later calls the same method.
        viewModel.retry()
        // The comparator looks only at mini-controller visibility, so a stream of true, true,
        // false passes true and then false.
        disposables.add(chromecastViewModel.toObservable()
            .distinctUntilChanged { state1, state2 ->
                state1.isMiniControllerVisible == state2.isMiniControllerVisible
            }
            .subscribe {
                setMiniControllerVisible(it.isMiniControllerVisible)
            })
    }

    /**
     * In each branch exactly one of grid, spinner or error view ends up visible.
     */
    private fun renderUiState(state: PelvetecUiState) = with(binding) {
        when (state) {
            is PelvetecUiState.Content -> {
                gridLane.renderItems(state.items(), 0, trackingScreenName())
                gridLane.show()
                progressBar.hide()
                errorView.hide()
            }
            is PelvetecUiState.Loading -> {
                progressBar.show()
                gridLane.hide()
                errorView.hide()
            }
            is PelvetecUiState.Error -> {
                progressBar.hide()
                gridLane.hide()
                errorView.showError(ErrorMessageFormatter.format(state.errorMessage()))
            }
        }
    }

    private fun subscribeFirstButton() {
        disposables.add(
            binding.errorView.firstButtonObservable
                .subscribe({ viewModel.retry() }, { e ->
                    Timber.e("Retry attempt failed: ${e.localizedMessage}")
                })
        )
    }

    private fun setMiniControllerVisible(isMiniControllerVisible: Boolean) {
            // Called once per distinct visibility value, through the distinctUntilChanged
            // subscription above.
            binding.gridLane.updateBottomPadding(isMiniControllerVisible)
    }

}
