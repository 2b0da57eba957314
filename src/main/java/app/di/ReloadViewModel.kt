/*
 * Calls the subclass's reload on the Android main thread for every emission of the given stream,
 * until the ViewModel is cleared.
 */
package app.di

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.Observable
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * ViewModel which is able to reload its content once the reload stream emits a value.
 */
abstract class ReloadViewModel(
    reloadObservable: Observable<Unit>,
) : ViewModel() {

    private var reloadSubscription: Disposable = Disposables.empty()

    init {
        // Subscribed during construction, so emissions arrive from then on; an error is logged at
        // debug level and ends the stream.
        reloadSubscription =
            reloadObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { reload() },
                    { Logger.root.debug(it) },
                )
    }

    abstract fun reload()

    override fun onCleared() {
        super.onCleared()
        reloadSubscription.dispose()
    }
}
