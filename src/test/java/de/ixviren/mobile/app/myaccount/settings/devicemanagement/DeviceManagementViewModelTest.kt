/*
 * Drives the device-management view model through its action entry point, using a hand-written
 * auth repository and event tracker in place of real ones. Each revokeSession call waits on a
 * fresh CompletableDeferred that is queued in revokes, so the test decides when each revoke
 * finishes and whether it succeeds. Every other auth call throws if it is reached. push sends an
 * action, drains the main looper and then collects effects. After completing a deferred, the test
 * repeats the idle and observe steps itself. The rounds depend on each other: the failure round
 * has to leave the screen idle and effects cleared before the success round can press again.
 */
package de.ixviren.mobile.app.myaccount.settings.devicemanagement

import android.os.Looper
import app.analytics.BaseScreenEvent
import auth.AuthData
import auth.AuthRegistration
import auth.AuthRepository
import auth.AuthResult
import auth.LoginMechanism
import auth.SecondDeviceUrls
import de.renmezo.prirodor.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import text.UiText
import tracking.EventTracker
import java.io.IOException

/**
 * The rules of "log out of all devices": the button gives way to the loading state while the
 * session is revoked; afterwards the screen is idle again, and it closes on success or shows the
 * generic error on any failure, so the button can be pressed again.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceManagementViewModelTest {
    /**
     * Pending revoke calls, oldest first. removeFirst throws NoSuchElementException if the view
     * model never called revokeSession, so a missing call fails the test at once.
     */
    private val revokes = ArrayDeque<CompletableDeferred<Result<Unit>>>()
    private val tracked = mutableListOf<String>()
    private val viewModel = DeviceManagementViewModel(
        object : AuthRepository {
            // Every field and method except revokeSession is fixed or throws, so the test
            // exercises only the revoke path.
            override val deviceId = "device"
            override fun observeAuthData(): StateFlow<AuthData> = MutableStateFlow(AuthData(true, "token", LoginMechanism.SEVENPASS))
            override fun observeEvents(): Flow<Unit> = emptyFlow()
            override suspend fun requestAuthCode(scope: String): Result<SecondDeviceUrls> = error("not used")
            override suspend fun loginWithToken(token: String): Result<AuthResult> = error("not used")
            override fun saveRegistration(registration: AuthRegistration, loginMechanism: LoginMechanism) = Unit
            override suspend fun fetchAccessToken(): Result<String> = error("not used")
            override suspend fun fetchRefreshToken(): Result<String> = error("not used")
            // Suspends until the test completes the deferred queued here, which leaves
            // LoadingState visible in between.
            override suspend fun revokeSession(): Result<Unit> = CompletableDeferred<Result<Unit>>().also { revokes += it }.await()
            override suspend fun clearSession(): Result<Unit> = error("not used")
        },
        object : EventTracker {
            // The cast accepts only BaseScreenEvent; tracking any other event type throws
            // ClassCastException inside the test.
            override fun track(event: app.analytics.AnalyticsEvent) { tracked += (event as BaseScreenEvent).name }
        },
    )
    private val effects = mutableListOf<DeviceManagementEffect>()

    /**
     * Runs all work queued on the Robolectric main looper, including coroutine resumptions posted
     * there.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun push(action: DeviceManagementAction) {
        viewModel.stateFlow.value.braroRa.push(action)
        // Idling first lets the handling of the action run before the effects are collected below.
        idle()
        viewModel.events.value.observe { effects += it }
    }

    @Test
    fun logoutOfAllDevicesLoadsThenClosesOnSuccessOrShowsTheErrorOnFailure() {
        push(DeviceManagementAction.ScreenViewed)
        assertEquals(listOf("Device Management"), tracked)
        assertEquals(DeviceManagementState.IdleState, viewModel.stateFlow.value.uiState)

        push(DeviceManagementAction.LogoutAllDevicesClicked)
        assertEquals(DeviceManagementState.LoadingState, viewModel.stateFlow.value.uiState)
        // First round: the revoke fails with an IOException, so the state returns to idle and the
        // generic error effect is emitted once.
        revokes.removeFirst().complete(Result.failure(IOException("offline")))
        idle()
        viewModel.events.value.observe { effects += it }
        assertEquals(DeviceManagementState.IdleState, viewModel.stateFlow.value.uiState)
        assertEquals(listOf(DeviceManagementEffect.ShowError(UiText.resource(R.string.error_generic_msg))), effects)

        // Clears the error so the success round's assertion sees only its own effects.
        effects.clear()
        push(DeviceManagementAction.LogoutAllDevicesClicked)
        assertEquals(DeviceManagementState.LoadingState, viewModel.stateFlow.value.uiState)
        // Second round: a successful revoke gives NavigateBack and no error.
        revokes.removeFirst().complete(Result.success(Unit))
        idle()
        viewModel.events.value.observe { effects += it }
        assertEquals(DeviceManagementState.IdleState, viewModel.stateFlow.value.uiState)
        assertEquals(listOf(DeviceManagementEffect.NavigateBack), effects)
    }
}
