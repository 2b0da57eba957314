/*
 * Exposes recommendation content as read-only LiveData backed by a private MutableLiveData, and
 * disposes its one held Disposable when cleared.
 */
package de.renmezo.shared.tv.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import entities.LoadedContent
import interactors.RecommendationInteractor
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class RecommendationAssetsViewModel(private val interactor: RecommendationInteractor) : ViewModel() {
    /**
     * Starts as an empty Disposable, so onCleared can dispose it without a null check.
     */
    private var disposable: Disposable = Disposables.empty()
    private val mutableState = MutableLiveData<State>()

    val state: LiveData<State>
        get() = mutableState

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    sealed class State {
        data class Loaded protected constructor(val content: LoadedContent) : State()
    }
}
