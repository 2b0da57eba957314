/*
 * Holds the device management screen's state and runs the logout of all devices. Actions pushed by
 * the screen through braroRa reach handleAction via the collector registered in init. A logout
 * click flips uiState to Loading, calls revokeSession in viewModelScope and returns to Idle. It
 * then posts NavigateBack on success or a generic ShowError on failure, and both effects are
 * exposed through events.
 */
package de.ixviren.mobile.app.myaccount.settings.devicemanagement

import app.action.BraroRa
import app.action.createActionStream
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import de.renmezo.prirodor.R
import app.devicemanagement.DeviceManagementViewState
import app.eventsink.EventSource
import app.eventsink.lazyEventSink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics.BaseScreenEvent
import tracking.EventTracker
import uitext.UiText

class DeviceManagementViewModel(
    private val authManager: AuthRepository,
    private val tracker: EventTracker,
) : ViewModel() {
    private val actions = createActionStream<DeviceManagementAction>()
    /**
     * The same sink is placed in the view state, so the screen can push actions without holding
     * the view model.
     */
    private val braroRa: BraroRa<DeviceManagementAction> = actions.asSink()

    private val eventSink by lazyEventSink<DeviceManagementEffect>()

    private val state = MutableStateFlow(
        DeviceManagementViewState(
            uiState = DeviceManagementState.IdleState,
            braroRa = braroRa,
        ),
    )

    val events: StateFlow<EventSource<DeviceManagementEffect>> = eventSink.state

    val stateFlow: StateFlow<DeviceManagementViewState> = state.asStateFlow()

    init {
        observeActions()
    }

    private fun logout() {
        // Loading is set before launching, so the screen swaps to the loading button before the
        // revoke call starts.
        state.update { viewState ->
            viewState.copy(
                uiState = DeviceManagementState.LoadingState,
            )
        }

        viewModelScope.launch {
            val authResult = authManager.revokeSession()

            // Idle is restored before the effect is posted, on success and failure alike, so the
            // button is usable again if the screen stays open after an error.
            state.update { viewState ->
                viewState.copy(
                    uiState = DeviceManagementState.IdleState,
                )
            }

            if (authResult.isSuccess) {
                eventSink.post(DeviceManagementEffect.NavigateBack)
            } else {
                eventSink.post(
                    DeviceManagementEffect
                        .ShowError(message = UiText.resource(R.string.error_generic_msg)),
                )
            }
        }
    }

    private fun handleAction(action: DeviceManagementAction) {
        when (action) {
            is DeviceManagementAction.ScreenViewed -> {
                // Each ScreenViewed action records one screen event.
                tracker.track(
                    event = BaseScreenEvent(
                        name = "Device Management",
                    ),
                )
            }

            is DeviceManagementAction.LogoutAllDevicesClicked -> {
                logout()
            }
        }
    }

    private fun observeActions() {
        actions.addCollector(this::handleAction)
    }
}
