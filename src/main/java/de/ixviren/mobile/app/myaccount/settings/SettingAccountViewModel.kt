/*
 * Builds the account settings screen state and publishes it through a StateFlow that starts in
 * Loading. refreshDeletionState resolves where the subscription is billed, refreshes the user when
 * account deletion is enabled, and then publishes one Success or Error value. checkDeletionStatus
 * instead hands a deletion status to a callback and falls back to refreshDeletionState whenever it
 * cannot settle one. The billing source is resolved in two ways: loadPaymentStatus fails on a
 * Google Play lookup error, while resolvePaymentProvider swaps in the web source.
 */
package de.ixviren.mobile.app.myaccount.settings

import app.accountdeletion.AccountDeletionSectionState
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.ixviren.domain.user.UserNotFoundError
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.app.myaccount.settings.SettingsViewState.Error as ErrorState
import de.ixviren.mobile.app.myaccount.settings.SettingsViewState.Loading as LoadingState
import de.ixviren.mobile.app.myaccount.settings.SettingsViewState.Success as SuccessState
import de.renmezo.pluggable.navigation.mobile.model.account.AccountDeletionUserStatus
import de.renmezo.prirodor.R
import app.coroutines.DispatcherProvider
import featureflags.FeatureFlags
import features.FeatureFlag
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NoInternetConnectionException
import subscription.source.SubscriptionSource
import purchase.flow.PurchaseHandler
import results.Result2
import app.session2.SubscriptionPlatform
import app.session2.UserManager
import app.session2.UserState
import time.TimeFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class SettingAccountViewModel(
    private val settingAccountInteractor: ManageSubscriptionUseCase,
    private val subscriptionPageOpener: PurchaseHandler,
    private val userSessionManager: UserManager,
    private val featureFlags: FeatureFlags,
    private val dispatchers: DispatcherProvider,
    context: Context,
    private val timeFormatter: TimeFormatter,
) : ViewModel() {

    /**
     * Each update replaces the whole value, so observers only ever see Loading, Error or a
     * complete Success.
     */
    private val _state = MutableStateFlow<SettingsViewState>(LoadingState)
    val state = _state.asStateFlow()

    /**
     * The string resource is read on first use, and the same WebSource instance is then returned
     * by both resolvers.
     */
    private val webSource by lazy {
        SubscriptionSource.WebSource(context.getString(R.string.account_web_link))
    }

    private fun isAccountDeletionEnabled(): Boolean =
        featureFlags.isEnabled(FeatureFlag.ACCOUNT_DELETION)

    /**
     * The checks run in order, so a disabled flag gives Unavailable even when a deletion request
     * is pending, and a pending request gives Pending whatever the subscription is.
     */
    private fun buildAccountDeletionSection(
        user: UserState.RegisteredState,
        paymentProvider: SubscriptionSource,
    ): AccountDeletionSectionState = when {
        !isAccountDeletionEnabled() -> AccountDeletionSectionState.UnavailableState
        user.isAccountDeletionRequested -> AccountDeletionSectionState.PendingState
        else -> {
            val subscription = userSessionManager.currentSubscription
            when {
                subscription == null -> AccountDeletionSectionState.ReadyState(
                    AccountDeletionUserStatus.FreeUser,
                )

                // The flags are nullable and compared with true, so null counts as not canceled
                // and not active. Canceled is checked first, so a subscription that is both
                // canceled and active gives PlusCanceledUser, not PlusUser.
                subscription.state.isCanceled == true -> {
                    val expiresOn = subscription.state.expiresOn
                    if (expiresOn != null) {
                        AccountDeletionSectionState.ReadyState(
                            AccountDeletionUserStatus.PlusCanceledUser(formatExpirationDate(expiresOn)),
                        )
                    } else {
                        // A canceled subscription with no expiry date is shown as a free user,
                        // because there is no date to display.
                        AccountDeletionSectionState.ReadyState(AccountDeletionUserStatus.FreeUser)
                    }
                }

                subscription.state.isActive == true -> AccountDeletionSectionState.ReadyState(
                    AccountDeletionUserStatus.PlusUser(paymentProvider),
                )

                else -> AccountDeletionSectionState.ReadyState(AccountDeletionUserStatus.FreeUser)
            }
        }
    }

    /**
     * expiresOn is read as epoch milliseconds through Date(Long) and formatted with the short date
     * style of the default locale.
     */
    private fun formatExpirationDate(expiresOn: Long): String {
        val date = Date(expiresOn)
        return timeFormatter.format(date, DateFormat.getDateInstance(DateFormat.SHORT) as SimpleDateFormat)
    }

    /**
     * A NoInternet error is replaced by NoInternetConnectionException, and other errors pass on
     * their cause. Only UserNotFoundError sets shouldNavigateUp, so the screen can leave.
     */
    private fun showError(error: JoynError) {
        val throwable = if (error is JoynError.NoInternet) {
            NoInternetConnectionException()
        } else error.cause
        _state.update {
            ErrorState(
                throwable = throwable,
                shouldNavigateUp = error is UserNotFoundError,
            )
        }
    }

    /**
     * onSuccess only runs once a status is settled. Each unsettled case calls
     * refreshDeletionState, which sets Loading again and publishes its own result. The paths that
     * call onSuccess do not change _state after the Loading set here.
     */
    fun checkDeletionStatus(onSuccess: (AccountDeletionUserStatus) -> Unit) {
        // When the feature is off, no status can be reported, so the screen is rebuilt, and its
        // deletion section becomes Unavailable.
        if (!isAccountDeletionEnabled()) {
            refreshDeletionState()
            return
        }
        _state.update { LoadingState }
        viewModelScope.launch {
            val userResult = userSessionManager.fetchState()
            if (!userResult.isSuccess) {
                // A fetch error is not shown here. The full refresh fetches again and turns a
                // repeated failure into an Error state.
                userResult.error?.let { refreshDeletionState() }
                return@launch
            }
            val registeredState = userSessionManager.registeredState
            // With no registered user there is no status to report, and the refresh publishes a
            // Success with an Unavailable section.
            if (registeredState == null) {
                refreshDeletionState()
                return@launch
            }

            val subscription = userSessionManager.currentSubscription
            if (subscription == null) {
                return@launch onSuccess(AccountDeletionUserStatus.FreeUser)
            }
            when {
                subscription.state.isCanceled == true -> {
                    val expiresOn = subscription.state.expiresOn
                    if (expiresOn != null) {
                        onSuccess(
                            AccountDeletionUserStatus.PlusCanceledUser(
                                formatExpirationDate(expiresOn),
                            ),
                        )
                    } else {
                        // Unlike buildAccountDeletionSection, a canceled subscription without an
                        // expiry date does not become FreeUser here. It triggers a full refresh
                        // instead.
                        refreshDeletionState()
                    }
                }

                subscription.state.isActive == true -> {
                    // The lookup runs on the IO dispatcher and uses the fallback resolver, so a
                    // failed Google Play lookup still gives PlusUser, with the web source.
                    val paymentProvider = withContext(dispatchers.ioDispatcher()) {
                        resolvePaymentProvider()
                    }
                    onSuccess(AccountDeletionUserStatus.PlusUser(paymentProvider))
                }

                else -> onSuccess(AccountDeletionUserStatus.FreeUser)
            }
        }
    }

    // A failed Google Play lookup is returned as an error here.
    private suspend fun loadPaymentStatus(): Result2<SubscriptionSource> =
        when (settingAccountInteractor.getActiveSubscription()) {
            // Only the Google Play branch can fail, because it needs a subscription URL from
            // fetchSubscriptionUrl.
            SubscriptionPlatform.IAP_GOOGLE -> {
                val result = settingAccountInteractor.fetchSubscriptionUrl()
                val error = result.error

                if (error == null) {
                    Result2.success(SubscriptionSource.GooglePlaySource(result.value))
                } else {
                    Result2.failure(error)
                }
            }

            SubscriptionPlatform.IAP_AMAZON -> {
                Result2.success(SubscriptionSource.AmazonSource)
            }

            else -> {
                // Every platform that is not Google or Amazon maps to the shared web source.
                Result2.success(webSource)
            }
        }

    // Falls back to the web source when the Google Play lookup fails.
    private suspend fun resolvePaymentProvider() =
        when (settingAccountInteractor.getActiveSubscription()) {
            SubscriptionPlatform.IAP_GOOGLE -> {
                val result = settingAccountInteractor.fetchSubscriptionUrl()
                if (result.error == null) {
                    SubscriptionSource.GooglePlaySource(result.value)
                } else {
                    // A failed URL lookup is dropped silently here, unlike in loadPaymentStatus.
                    webSource
                }
            }

            SubscriptionPlatform.IAP_AMAZON -> {
                SubscriptionSource.AmazonSource
            }

            else -> {
                webSource
            }
        }

    /**
     * Any exception from handleIapResult is caught. It is reported to ErrorReportRegistry with the
     * provider's class name, for example AmazonSource, and then shown as an Error state without
     * navigating up.
     */
    fun openSubscriptionPage(activity: FragmentActivity, iapProvider: SubscriptionSource) {
        viewModelScope.launch {
            runCatching {
                subscriptionPageOpener.handleIapResult(activity, iapProvider)
            }.onFailure { error ->
                val className = iapProvider::class.java.simpleName
                ErrorReportRegistry.instance.report(
                    IapProviderException(
                        message = "Can't open subscription page",
                        cause = error,
                        iapProvider = className,
                    ),
                )
                _state.update { ErrorState(error) }
            }
        }
    }

    /**
     * The billing source is loaded first, so if it fails the error is shown and the user is never
     * fetched.
     */
    fun refreshDeletionState() {
        viewModelScope.launch {
            _state.update { LoadingState }
            val paymentStatusResult = loadPaymentStatus()
            if (!paymentStatusResult.isSuccess) {
                paymentStatusResult.error?.let { showError(it) }
                return@launch
            }
            val paymentProvider = paymentStatusResult.value
            // The user is only fetched again when deletion is enabled. Otherwise the cached
            // registeredState is used as it is.
            if (isAccountDeletionEnabled()) {
                val fetchResult = userSessionManager.fetchState()
                val fetchError = fetchResult.error
                if (fetchError != null) {
                    showError(fetchError)
                    return@launch
                }
            }
            val user = userSessionManager.registeredState
            val newState = if (user != null) {
                val deletionState = buildAccountDeletionSection(user, paymentProvider)
                // The VIP section needs the flag, VIP status and a confirmed email all at once, so
                // an unconfirmed VIP user does not see it.
                val isVip = featureFlags.isEnabled(FeatureFlag.VIP_ACCOUNT) &&
                    user.isVip && user.isEmailConfirmed
                SuccessState(
                    iapProvider = paymentProvider,
                    showVIPSection = isVip,
                    accountDeletionSectionState = deletionState,
                )
            } else {
                // Without a registered user the screen still shows the billing source, but it
                // hides VIP and deletion.
                SuccessState(
                    iapProvider = paymentProvider,
                    showVIPSection = false,
                    accountDeletionSectionState = AccountDeletionSectionState.UnavailableState,
                )
            }
            _state.update { newState }
        }
    }
}
