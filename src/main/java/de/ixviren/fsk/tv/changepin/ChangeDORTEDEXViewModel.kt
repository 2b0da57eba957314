/*
 * A ViewModel that holds a profiles interactor and an auth manager and keeps RxJava subscriptions
 * in a CompositeDisposable, which it disposes before the superclass cleanup when the ViewModel is
 * cleared.
 */
package de.ixviren.fsk.tv.changepin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.Observer
import auth.AuthManager
import io.reactivex.disposables.CompositeDisposable
import profiles.ProfilesInteractor

class ChangeDORTEDEXViewModel(
    private val profilesInteractor: ProfilesInteractor,
    private val authManager: AuthManager
) : ViewModel() {

    companion object

    private val stateLiveData = Observer<Any>()
    private var disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
