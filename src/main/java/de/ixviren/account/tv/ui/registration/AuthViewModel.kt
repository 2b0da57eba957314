/*
 * Exposes a screen state as read-only LiveData over a private mutable one, and disposes its Rx
 * subscription when the view model is cleared.
 */
package de.ixviren.account.tv.ui.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import auth.AuthManager
import repository.AuthRepository

class AuthViewModel(
    private val authRepository: AuthRepository,
    private val authManager: AuthManager
) : ViewModel() {

    private val mutableState = MutableLiveData<Any>()
    val state: LiveData<Any> = mutableState

    /**
     * Starts as an empty disposable so onCleared can dispose it without a null check.
     */
    private var subscription: Disposable = Disposables.empty()

    override fun onCleared() {
        super.onCleared()
        subscription.dispose()
    }
}
