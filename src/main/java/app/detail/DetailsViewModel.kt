/*
 * Base view model for details screens: events go into a lazily created sink whose state is exposed
 * as uiState, and an enabled flag gates subclass work through isEnabled.
 */
package app.detail

import app.di.ReloadViewModel
import app.eventsink.EventSource
import app.eventsink.lazyEventSink
import de.renmezo.pluggable.core.cover.DetailsCover
import io.reactivex.Observable
import kotlinx.coroutines.flow.StateFlow

abstract class DetailsViewModel(reloadObservable: Observable<Unit>) : ReloadViewModel(reloadObservable) {
  protected val eventSink by lazyEventSink<DetailsEvent>()

  val uiState: StateFlow<EventSource<DetailsEvent>>
    get() = eventSink.state

  private var enabled: Boolean = false
    private set

  fun setEnabled(value: Boolean) {
    enabled = value
  }

  protected fun isEnabled(): Boolean = enabled

  fun startPlayback(cover: DetailsCover) {
    // Disabling first means isEnabled() is already false when the event is posted.
    setEnabled(false)
    eventSink.post(DetailsEvent.StartPlayback(cover))
  }
}
