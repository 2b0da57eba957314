/*
 * Keeps the in-memory list of selectable sport covers and the maximum number that may be selected,
 * both set by setInitialSelections. updateSelection and clearSelections replace list entries and
 * push the list to selection observers. saveSelections sends the ids of the selected covers
 * through the interactor and reports success or failure on a separate state stream.
 * setInitialSelections has to run first: before that the list is empty and the maximum is 0, so
 * every update is rejected or ignored.
 */
package de.ixviren.mobile.app.personalization

import de.renmezo.pluggable.core.cover.SelectableSportsCover
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import personalization.PersonalizationInteractor

/**
 * Manages the sport cover selections of the personalization screens.
 *
 * Initial selection should be set with [setInitialSelections], this is usually done after loading
 * the personalization page.
 */
class PersonalizationSelectionManager(
    private val personalizationInteractor: PersonalizationInteractor
) {

    private val selectionsSubject = nq0.a_2.e<List<SelectableSportsCover>>()
    private val stateSubject = nq0.b_2.e<SelectionState>()

    /**
     * Entries are replaced with new objects rather than changed in place, so a cover found by id
     * always holds its latest state.
     */
    private val selections = mutableListOf<SelectableSportsCover>()

    private var maxSelectionCount: Int = 0

    private fun emitSuccess(tips: List<String>) {
        stateSubject.onNext(SelectionState.Success(tips))
    }

    private fun emitFailure(e: Throwable) {
        stateSubject.onNext(SelectionState.Failure(e))
    }

    /**
     * The ids are taken when the call is made, for example covers a (selected), b and c (selected)
     * give ["a", "c"], and the same list is reported in Success.
     */
    fun saveSelections(): Disposable {
        val selectedTips = selections.filter { it.isSelected }.map { it.id }
        return personalizationInteractor.updatePersonalization(selectedTips)
            .subscribe({ emitSuccess(selectedTips) }, { emitFailure(it) })
    }

    /**
     * With a maximum of 3 and 3 covers selected this returns false; with a maximum of 0 it is
     * always false.
     */
    fun canSelectMore(): Boolean = selections.filter { it.isSelected }.size < maxSelectionCount

    /**
     * Every cover becomes unselected while the list and the maximum stay, so the same covers can
     * be chosen again.
     */
    fun clearSelections() {
        selections.forEachIndexed { index, selection ->
            // Reset selection
            selections[index] = selection.copy(isSelected = false)
        }
        selectionsSubject.onNext(selections)
    }

    /**
     * The list is replaced completely, and subscribers get a copy of it.
     */
    fun setInitialSelections(initialSelections: List<SelectableSportsCover>, maxSelectionCount: Int) {
        this.maxSelectionCount = maxSelectionCount
        selections.clear()
        selections.addAll(initialSelections)
        selectionsSubject.onNext(selections.toMutableList())
    }

    fun observeSelections(consumer: Consumer<List<SelectableSportsCover>>): Disposable {
        return selectionsSubject.observeOn(op0.a_2.a())
            .subscribe(consumer)
    }

    fun observeState(consumer: Consumer<SelectionState>): Disposable {
        return stateSubject.observeOn(op0.a_2.a())
            .subscribe(consumer)
    }

    fun updateSelection(selection: SelectableSportsCover) {
        // Only selecting is checked against the limit, so deselecting always goes through; with a
        // maximum of 2 and two covers selected, sending one of those same covers as selected again
        // is rejected too.
        if (selection.isSelected && !canSelectMore()) {
            br0.a_2.a.r("Can't add more than $maxSelectionCount selections.")
            return
        }
        val index = selections.indexOfFirst { it.id == selection.id }
        // A cover whose id is not in the list is ignored, and nothing is emitted.
        if (index >= 0) {
            selections[index] = selection
            selectionsSubject.onNext(selections)
        }
    }

    sealed class SelectionState {
        /**
         * The view model uses this state to reset its LiveData after a result has been handled.
         */
        object SelectionIdle : SelectionState()
        data class Success(val preferences: List<String>) : SelectionState()
        data class Failure(val e: Throwable?) : SelectionState()
    }
}
