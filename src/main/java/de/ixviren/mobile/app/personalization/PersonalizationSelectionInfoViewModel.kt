/*
 * Loads a personalization page and publishes Loading, Success or Error through LiveData, and
 * relays the results of saving selections. A successful page load seeds the shared
 * PersonalizationSelectionManager with the first lane's covers and its maximum selection count.
 * Saves are started through observeSelections, and their outcome returns through the manager's
 * state stream, which this class subscribes to at construction. Every subscription goes into one
 * CompositeDisposable that is disposed in onCleared, which also clears the manager's selections.
 */
package de.ixviren.mobile.app.personalization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connectivity.ConnectivityState
import de.ixviren.mobile.app.personalization.PersonalizationSelectionManager.SelectionState
import de.renmezo.pluggable.core.cover.toSelectableCovers
import app.model2.PersonalizationSelectionPage
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import app.logging.untaggedDelegate
import app.connectivity.model.whenOnlineOrFail
import personalization.PersonalizationInteractor

/**
 * ViewModel for selection info, allows loading personalization pages and submitting personalization selections.
 */
class PersonalizationSelectionInfoViewModel(
    private val personalizationInteractor: PersonalizationInteractor,
    private val connectivityState: ConnectivityState,
    private val personalizationSelectionManager: PersonalizationSelectionManager
) : ViewModel() {

    private val logger by untaggedDelegate()

    private val viewStateLiveData = MutableLiveData<ViewState>()
    private val selectionStateLiveData = MutableLiveData<SelectionState>()

    /**
     * Holds the manager state subscription, every page load and every save, so they all end
     * together in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * The subscription is made at construction so that the result of any later save reaches
     * selectionStateLiveData.
     */
    init {
        personalizationSelectionManager.observeState { handleSelectionState(it) }.addTo(disposables)
    }

    private fun toSuccess(page: PersonalizationSelectionPage): ViewState = ViewState.Success(page)

    /**
     * With true, observers get Loading and then the page, for example a first load; with false
     * they get only the result, so a reload keeps the current content on screen.
     */
    private fun withInitialLoading(startFromInitialState: Boolean, composer: Observable<ViewState>) =
        if (startFromInitialState)
            composer.startWith(ViewState.Loading)
        else
            composer

    /**
     * The loaded page is turned into a single Success; a failed load ends the stream with an error
     * that subscribers handle.
     */
    private fun createPageSource(path: String, startFromInitialState: Boolean): Observable<ViewState> {
        return personalizationInteractor
            .loadPage(path)
            .toObservable()
            .map(::toSuccess)
            .compose { withInitialLoading(startFromInitialState, it) }
    }

    /**
     * Only the first lane is used; when the page has no lanes the manager keeps its previous
     * selections, and a missing count falls back to 0.
     */
    private fun handleViewState(state: ViewState) {
        if (state is ViewState.Success) {
            val selectionPage = state.page.lanes.firstOrNull()?.lane
            selectionPage?.getAssets().toSelectableCovers()?.let {
                // Put the initial selections from the backend in the selection manager
                personalizationSelectionManager.setInitialSelections(it, selectionPage?.maxSelectionCount ?: 0)
            }
        }
        // The manager is seeded before the state is published, so the selections exist when
        // observers react to Success.
        viewStateLiveData.value = state
    }

    private fun emitError(e: Throwable) {
        viewStateLiveData.value = ViewState.Error(e)
    }

    /**
     * Success and Failure are copied into new instances for the UI, while SelectionIdle is
     * ignored, so idle reaches the LiveData only through resetSelectionState.
     */
    private fun handleSelectionState(state: SelectionState) {
        when (state) {
            is SelectionState.Success -> {
                logger.logInfo { "Personalization selections successfully updated!" }
                selectionStateLiveData.value = SelectionState.Success(state.preferences)
            }
            is SelectionState.Failure -> {
                logger.logError(state.e) { "Error while updating personalization selections." }
                selectionStateLiveData.value = SelectionState.Failure(state.e)
            }
            is SelectionState.SelectionIdle -> {
                // Do nothing
            }
        }
    }

    fun getSelectionStateLiveData(): LiveData<SelectionState> = selectionStateLiveData
    fun getViewStateLiveData(): LiveData<ViewState> = viewStateLiveData

    /**
     * The subscriptions are disposed first, so clearing the selections afterwards cannot feed back
     * into this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        personalizationSelectionManager.clearSelections()
    }

    /**
     * This starts saving the current selections; the returned Disposable is also kept here, so it
     * is cancelled when the ViewModel is cleared.
     */
    fun observeSelections(): Disposable {
        return personalizationSelectionManager.saveSelections().addTo(disposables)
    }

    fun clearSelections() {
        personalizationSelectionManager.clearSelections()
    }

    /**
     * LiveData hands its last value to every new observer, so setting idle stops a handled save
     * result from being delivered again.
     */
    fun resetSelectionState() {
        selectionStateLiveData.value = SelectionState.SelectionIdle
    }

    /**
     * Takes the connectivity type once at call time and builds the page source through
     * whenOnlineOrFail; each result goes to handleViewState and each error to emitError.
     */
    fun loadPage(startFromInitialState: Boolean, path: String) {
        Observable.just(connectivityState.currentType)
            .whenOnlineOrFail {
                createPageSource(path, startFromInitialState)
            }
            .observeOn(op0.a_2.a())
            .subscribe(::handleViewState, ::emitError)
            .addTo(disposables)
    }

    /**
     * View states for pages, allows loading states and errors.
     */
    sealed class ViewState {
        data object Loading : ViewState()
        data class Success(val page: PersonalizationSelectionPage) : ViewState()
        /**
         * The error is nullable and may be absent.
         */
        data class Error(val error: Throwable?) : ViewState()
    }
}
