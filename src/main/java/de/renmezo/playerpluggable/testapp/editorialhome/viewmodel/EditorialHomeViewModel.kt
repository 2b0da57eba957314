/*
 * Turns the outcome of the home layout request into a HomeState. ListLoadHandler wraps a lane list
 * in LayoutLoaded, and ErrorHandler wraps a failure in LayoutError. Both pass the new state to
 * stateLiveData of the model they were built with. Because they implement Consumer, they can serve
 * as RxJava success and error callbacks.
 */
package de.renmezo.playerpluggable.testapp.editorialhome.viewmodel

import android.arch.lifecycle.n
import io.reactivex.functions.Consumer
import de.renmezo.playerpluggable.testapp.editorialhome.interactor.EditorialHomeInteractor
import de.renmezo.pluggable.core.data.model.Lane

class EditorialHomeViewModel(private val homeInteractor: EditorialHomeInteractor) : DisposableViewModel() {

  // LiveData
  val stateLiveData = n<HomeState>()

  // sealed class for state representation
  sealed class HomeState {
    data class LayoutError(val error: Throwable?) : HomeState()
    data class LayoutLoaded(val content: List<Lane>) : HomeState()
  }

  private val state = EditorialHomeState()

  // handlers for asynchronous api tasks
  class ListLoadHandler(private val model: EditorialHomeViewModel) : Consumer<List<Lane>> {
    override fun accept(result: List<Lane>) {
      model.stateLiveData.b(HomeState.LayoutLoaded(result))
    }
  }

  class ErrorHandler(private val model: EditorialHomeViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      // This wraps t.cause rather than t, so a throwable without a cause produces
      // LayoutError(null). That is why error is nullable.
      model.stateLiveData.b(HomeState.LayoutError(t.cause))
    }
  }

}
