/*
 * Maps slider events to SliderState values on state. Loaded items become SliderLoaded, failures
 * become SliderError, and every ticker tick becomes Idle. Subscriptions that callers add to the
 * inherited disposables are released when the ViewModel is cleared.
 */
package de.renmezo.playerpluggable.testapp.editorialhome.viewmodel

import android.arch.lifecycle.n
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import de.renmezo.playerpluggable.testapp.editorialhome.interactor.EditorialHomeInteractor
import de.renmezo.playerpluggable.testapp.widget.CoverItem
import java.util.concurrent.TimeUnit

class SliderViewModel(private val sliderInteractor: EditorialHomeInteractor) : DisposableViewModel() {

  // Ticker emitting every five seconds
  val ticker: Observable<Long> = Observable.interval(5L, 5L, TimeUnit.SECONDS)

  // LiveData for state representation
  val state = n<SliderState>()

  // Sealed class for state representation
  sealed class SliderState {
    object Idle : SliderState()
    data class SliderLoaded(val content: List<CoverItem>) : SliderState()
    data class SliderError(val error: Throwable?) : SliderState()
  }

  // Handlers for Asynchronous tasks
  class SliderLoadHandler(private val model: SliderViewModel) : Consumer<List<CoverItem>> {
    override fun accept(result: List<CoverItem>) {
      model.state.b(SliderState.SliderLoaded(result))
    }
  }

  class SliderErrorHandler(private val model: SliderViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      // As in the home screen, this keeps only t.cause, so the error is null when the throwable
      // has no cause.
      model.state.b(SliderState.SliderError(t.cause))
    }
  }

  class TickHandler(private val model: SliderViewModel) : Consumer<Long> {
    override fun accept(tick: Long) {
      // The tick count is ignored, so every tick produces the same Idle state.
      model.state.b(SliderState.Idle)
    }
  }

  companion object

}
