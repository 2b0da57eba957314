/*
 * Shows this screen's item grid and switches between a progress bar, an error view and the grid
 * according to the view model's state. onViewCreated wires the retry button, observes state for
 * the view's lifetime, starts loading and follows the cast mini-controller visibility to pad the
 * grid. Subscriptions go into disposables, which onDestroyView disposes and replaces before
 * releasing the binding.
 */
package de.ixviren.mobile.app.pelvetec.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import chromecast.ChromecastViewStateProvider
import databinding.MediathekenBinding
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import tracking.Agof
import viewbinding.ViewBindingDelegate
import viewbinding.ViewBindingHolder

@ExperimentalCoroutinesApi
class PelvetecFragment : BasePelvetecFragment(), ViewBindingHolder<MediathekenBinding> {

  private val viewModel by viewModels<PelvetecViewModel>()

  @Inject lateinit var chromecastViewStateProvider: ChromecastViewStateProvider

  private val bindingProperty = ViewBindingDelegate<MediathekenBinding>()
  private var disposables = Rs.a_2()

  override fun trackingName(): String = "Pelvetec"

  override fun trackingAgofCode(): Agof.Code = Agof.Code.PELVETEC

  override fun trackingScreenName() = "Pelvetec"

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
    return bindBinding(MediathekenBinding.inflate(layoutInflater, container, false)).root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    disposables.dispose()
    // A new instance is made so subscriptions from a recreated view are not handed to the disposed
    // one.
    disposables = Rs.a_2()
    // Unbound only after the subscriptions that touch binding views are disposed.
    unbindBinding()
  }

  fun ViewBindingHolder<MediathekenBinding>.bindBinding(viewBinding: MediathekenBinding): MediathekenBinding =
    bindingProperty.bind(this, viewBinding)

  override val ViewBindingHolder<MediathekenBinding>.binding: MediathekenBinding
    get() = bindingProperty.getBinding(this)

  fun ViewBindingHolder<MediathekenBinding>.unbindBinding() {
    bindingProperty.unbind(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must run after onCreateView has bound the binding, because it reads binding.errorView.
    subscribeRetryButton()
    // Using viewLifecycleOwner stops state delivery when the view is destroyed, which matches the
    // binding's lifetime.
    viewModel.state.observe(viewLifecycleOwner, Observer(::renderState))
    // Runs on every view creation, so a view rebuilt from the back stack loads again.
    viewModel.loadPelvetec()
    // only react when the mini controller visibility actually changes
    disposables.a(chromecastViewStateProvider.observeViewState().distinctUntilChanged {
      state1, state2 -> state1.isVisible == state2.isVisible
    }.subscribe { updateMiniController(it.isVisible) })
  }

  private fun updateMiniController(isMiniControllerVisible: Boolean) {
    binding.gridLane.applyBottomPadding(isMiniControllerVisible)
  }

  private fun renderState(state: PelvetecState) =
    with(binding) {
      when (state) {
        is PelvetecState.Loading -> {
          // Loading hides both the grid and the error view, leaving only the progress bar.
          progressBar.visibility = View.VISIBLE
          gridLane.visibility = View.GONE
          errorView.visibility = View.GONE
        }
        is PelvetecState.Error -> {
          progressBar.visibility = View.GONE
          gridLane.visibility = View.GONE
          // Error view visibility is not set here and is left to showError.
          errorView.showError(state.error)
        }
        is PelvetecState.Content -> {
          gridLane.setItems(state.items, 0, trackingScreenName())
          gridLane.visibility = View.VISIBLE
          progressBar.visibility = View.GONE
          errorView.visibility = View.GONE
        }
      }
    }

  private fun subscribeRetryButton() {
    disposables.a(
      binding.errorView.firstButtonObservable.subscribe(
        { viewModel.loadPelvetec() },
        { Ft.a_2.a.c("Retry attempt failed: ${it.localizedMessage}") }
      )
    )
  }
}
