/*
 * A ViewModel that keeps a profiles interactor and an RxJava CompositeDisposable, and disposes
 * every subscription held in that container when the ViewModel is cleared.
 */
package de.ixviren.fsk.tv.ageverification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.Observer
import io.reactivex.disposables.CompositeDisposable
import profiles.ProfilesInteractor

class ProfilesViewModel(
    private val profilesInteractor: ProfilesInteractor
) : ViewModel() {

    private val stateLiveData = Observer<Any>()
    private var disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
