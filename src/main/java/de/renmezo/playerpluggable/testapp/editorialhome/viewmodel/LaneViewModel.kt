/*
 * Records a fetch outcome for each Block in one shared map. Each handler writes its Block's
 * LaneState and then passes a LaneResult wrapping the whole map to stateLiveData, so every state
 * carries all lanes seen so far. A later outcome for the same Block replaces the earlier one, for
 * example an error followed by a load leaves FetchLaneLoaded.
 */
package de.renmezo.playerpluggable.testapp.editorialhome.viewmodel

import android.arch.lifecycle.n
import android.arch.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import de.renmezo.playerpluggable.testapp.editorialhome.interactor.EditorialHomeInteractor
import de.renmezo.playerpluggable.testapp.widget.CoverItem
import de.renmezo.pluggable.core.data.model.Block

class LaneViewModel(private val layoutServiceInteractor: EditorialHomeInteractor) : ViewModel() {

  // Publishes the current lane results
  val stateLiveData = n<LaneResult>()
  // Holds all loaded lane results and error states
  private val results: MutableMap<Block, LaneState> = HashMap()
  // disposable for async background requests
  var disposable: Disposable = Disposables.disposed()

  data class LaneResult(val results: Map<Block, LaneState>)

  // State representation of async api task
  sealed class LaneState {
    object Loading : LaneState()
    data class FetchLaneError(val error: Throwable) : LaneState()
    data class FetchLaneLoaded(val content: List<CoverItem>) : LaneState()
  }

  class LaneLoadHandler(private val model: LaneViewModel, private val block: Block) : Consumer<List<CoverItem>> {
    override fun accept(result: List<CoverItem>) {
      model.results[block] = LaneState.FetchLaneLoaded(result)
      // LaneResult holds the same results map, not a copy. A LaneResult handed out earlier
      // therefore sees later writes for other Blocks.
      model.stateLiveData.b(LaneResult(model.results))
    }
  }

  class LaneErrorHandler(private val model: LaneViewModel, private val block: Block) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      model.results[block] = LaneState.FetchLaneError(t)
      model.stateLiveData.b(LaneResult(model.results))
    }
  }

  override fun onCleared() {
    disposable.dispose()
  }
}
