/*
 * Tests AccountDeletionViewModel without the UI by giving it a stub UserManager whose account
 * request is held open until the test completes it. Each fetchAccount call queues a
 * CompletableDeferred, so the test decides the order and the outcome of every request. It then
 * runs the main looper to let the view model's continuation update its state. Tracked analytics
 * events are collected in a list. The tests check the starting state for each status, the loading,
 * error, retry and success flow, and the close action.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsEvent
import app.billing2.UnpaidSubscriptionService
import app.result.Result2
import app.session2.AccountDeletionResponse
import app.session2.Subscription
import app.session2.UserManager
import app.session2.UserState
import de.renmezo.pluggable.navigation.mobile.model.account.AccountDeletionUserStatus
import io.reactivex.Observable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import purchase.flow.PurchaseHandler
import subscription.source.SubscriptionSource
import tracking.EventTracker
import java.io.IOException

/**
 * Account deletion's confirmation states: each user status starts at its own confirmation (a Plus
 * user who hasn't cancelled is first asked to cancel; a cancelled one is told the end date); the
 * request goes through loading to the success confirmation of that user type, or to the error that
 * keeps the request to send again; closing is an action.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDeletionViewModelTest {
    /**
     * Context for building the dialog text from a confirmation state.
     */
    private val app = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Requests not yet answered, oldest first. removeFirst() throws when the view model has made
     * no request, so each call also checks that a request was sent.
     */
    private val requests = ArrayDeque<CompletableDeferred<Result<AccountDeletionResponse>>>()
    /**
     * Every event passed to the tracker, in order.
     */
    private val tracked = mutableListOf<AnalyticsEvent>()

    /**
     * Only fetchAccount is used by the view model in these tests; the other members return empty
     * streams, or fail with "not used" if called.
     */
    private fun viewModel(status: AccountDeletionUserStatus) = AccountDeletionViewModel(
        status,
        PurchaseHandler(UnpaidSubscriptionService()),
        object : UserManager {
            override fun isInitialized() = true
            override val stateFlow: StateFlow<UserState> = MutableStateFlow(UserState.NotInitializedState)
            override val currentSubscription: Subscription? = null
            override fun updateAttributes(): Flow<Unit> = emptyFlow()
            override fun updateAttributesRx(): Observable<Unit> = Observable.empty()
            override fun observeUpdates(): Flow<Unit> = emptyFlow()
            override suspend fun updateNickname(nickname: String) = error("not used")
            override fun observeAvailability(): Flow<Boolean> = emptyFlow()
            override fun observeChanges(): Flow<Unit> = emptyFlow()
            override fun observeRefresh(): Flow<Unit> = emptyFlow()
            // Suspends on a new deferred that is queued first, so the request stays in flight
            // until the test completes it.
            override suspend fun fetchAccount(): Result<AccountDeletionResponse> =
                CompletableDeferred<Result<AccountDeletionResponse>>().also { requests += it }.await()
            override fun observeVip(): Flow<Boolean> = emptyFlow()
            override suspend fun fetchState(): Result2<out UserState> = error("not used")
        },
        object : EventTracker {
            // Records events in place of sending them.
            override fun track(event: AnalyticsEvent) { tracked += event }
        },
    )

    /**
     * Runs the tasks pending on the paused main looper, among them the coroutine resumed by a
     * completed deferred; without it the state would stay Loading.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eachUserStatusStartsAtItsConfirmation() {
        // The starting state is set when the view model is built, before any event arrives.
        assertEquals(AccountDeletionState.ConfirmationState.FreeUserAccountDeletion,
            viewModel(AccountDeletionUserStatus.FreeUser).state.value)
        assertEquals(AccountDeletionState.ConfirmationState.SubscriptionCancellation(SubscriptionSource.AmazonSource),
            viewModel(AccountDeletionUserStatus.PlusUser(SubscriptionSource.AmazonSource)).state.value)
        // The end date is a plain string passed through as given; the state keeps it unchanged.
        val cancelled = viewModel(AccountDeletionUserStatus.PlusCanceledUser("31.12.26")).state.value
        assertEquals(AccountDeletionState.ConfirmationState.PlusUserAccountDeletion("31.12.26"), cancelled)
        // The dialog built from the state puts the end date into its message.
        assertTrue((cancelled as AccountDeletionState.ConfirmationState).toDialog(app).message.contains("31.12.26"))
    }

    @Test
    fun requestGoesThroughLoadingToItsSuccessOrToTheErrorThatKeepsTheRequest() {
        val free = viewModel(AccountDeletionUserStatus.FreeUser)
        // The free-user event starts the request, and the state is already Loading before the
        // request completes.
        free.onEvent(SettingsEvent.SubscriptionEvent.UserTypeEvent.FreeUser)
        assertEquals(AccountDeletionState.Loading, free.state.value)
        // A failing request result drives the error path.
        requests.removeFirst().complete(Result.failure(IOException("offline")))
        idle()
        val error = free.state.value as AccountDeletionState.Error
        // The error keeps the event that started the request, so retrying sends the same event
        // again.
        assertEquals(SettingsEvent.SubscriptionEvent.UserTypeEvent.FreeUser, error.retryAction)
        // Exactly one analytics event has been tracked once the failed request has been handled.
        assertEquals(1, tracked.size)

        // The retry queues a second request, which is completed as successful below.
        free.onEvent(error.retryAction)
        requests.removeFirst().complete(Result.success(AccountDeletionResponse(requested = true, timestamp = null)))
        idle()
        assertEquals(AccountDeletionState.ConfirmationState.FreeUserSuccessfulRequestedDeletion, free.state.value)

        // A cancelled Plus user's request uses the Plus event and ends at the Plus success
        // confirmation.
        val plus = viewModel(AccountDeletionUserStatus.PlusCanceledUser("31.12.26"))
        plus.onEvent(SettingsEvent.SubscriptionEvent.UserTypeEvent.PlusUser)
        requests.removeFirst().complete(Result.success(AccountDeletionResponse(requested = true, timestamp = null)))
        idle()
        assertEquals(AccountDeletionState.ConfirmationState.PlusUserSuccessfulRequestedDeletion, plus.state.value)

        // Actions start at Noop, and closing is reported only through the action, not the state.
        assertEquals(SettingsAction.Noop, plus.actions.value)
        plus.onEvent(SettingsEvent.CloseScreen)
        assertEquals(SettingsAction.CloseScreen, plus.actions.value)
    }
}
