/*
 * Watches the analytics tracker's login stream for as long as the view model lives. Each true
 * emission becomes a LoginState.Success with the current session's user, and that user's email is
 * saved in shared preferences. The subscription is made in init and disposed in onCleared.
 */
package de.ixviren.account.tv.ui.login

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.renmezo.pluggable.core.apollo.User
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import session.AnalyticsTracker
import auth.AuthManager
import errors.ErrorReporter

class TVLoginViewModel(
    private val userSessionManager: AnalyticsTracker,
    private val authManager: AuthManager,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    private val mutableState = MutableLiveData<LoginState>()
    val state: LiveData<LoginState> = mutableState

    private var subscription: Disposable = Disposables.empty()

    init {
        // False emissions are ignored. A stream error goes to the error reporter and ends the
        // subscription.
        subscription = userSessionManager.isLoggedInObservable.subscribe(
            {
                if (it) {
                    mutableState.postValue(LoginState.Success(userSessionManager.currentSession.user))
                    // The inner apply is Kotlin's scope function, and the trailing apply writes
                    // the editor asynchronously.
                    sharedPreferences.edit().apply {
                        putString("last_username", userSessionManager.currentSession.user?.email)
                    }.apply()
                }
            },
            { ErrorReporter.reportError(it) }
        )
    }

    override fun onCleared() {
        super.onCleared()
        subscription.dispose()
    }

    sealed class LoginState {
        data class Success(val user: User?) : LoginState()
    }
}
