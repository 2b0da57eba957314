/*
 * View model that holds an auth repository, auth manager, analytics tracker and retry service, and
 * tracks five RxJava subscription handles so they can be cancelled. Login and logout handles are
 * nullable and released by clearDisposables. The other three start as already-disposed
 * placeholders, so onCleared can dispose every handle without null checks before delegating to
 * clearDisposables.
 */
package de.ixviren.account.tv.ui.sevenpass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import retry.RetryService

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import analytics.AnalyticsTracker

import authcore.AuthManager

import authdata.AuthRepository

class SsoAuthenticationViewModel(
    private val authRepository: AuthRepository,
    private val authManager: AuthManager,
    private val userSessionManager: AnalyticsTracker,
    private val retryService: RetryService
) : ViewModel() {

    companion object

    private var loginDisposable: Disposable? = null
    private var logoutDisposable: Disposable? = null
    private val resultLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * An already-disposed placeholder makes dispose a no-op until a real subscription replaces it.
     */
    private var ssoDisposable: Disposable = Disposables.disposed()
    private var profileDisposable: Disposable = Disposables.disposed()
    private var configDisposable: Disposable = Disposables.disposed()

    override fun onCleared() {
        super.onCleared()
        configDisposable.dispose()
        profileDisposable.dispose()
        ssoDisposable.dispose()
        clearDisposables()
    }

    fun clearDisposables() {
        // Handles never assigned stay null and are skipped by the safe call.
        loginDisposable?.dispose()
        logoutDisposable?.dispose()
    }
}
