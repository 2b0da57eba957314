package app.auth

import android.app.Activity
import app.auth.flow.AdvertiserButton
import app.auth.flow.AuthStep
import app.auth.flow.FlowResult
import app.coroutines.CoroutineLauncher
import app.eventsink.EventSink
import app.eventsink.EventSource
import auth.AuthResult
import auth.LoginMechanism
import de.ixviren.mobile.authentication.R
import de.ixviren.mobile.ui.widget.ConfirmationDialog
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import de.ixviren.openid.mobile.TokenRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.activity.result.ActivityResult
import text.UiText

/**
 * The sign-in controller of one authentication screen (AuthenticationLayoutImpl shows its [getUiState] and hands
 * its [getEventFlow] results on). A RegWall step shows the tabs and lets the user pick register or login; the
 * other steps open the sign-in service's page for their scope at once. The page's answer is exchanged for a
 * token and the user's data, which is saved as the session; only then does the flow end with Success. Closing or cancelling ends it Dismissed.
 */
class AuthenticationViewModel(
    private val config: AuthStep,
    private val coroutinesLauncher: CoroutineLauncher,
    private val authRepository: AuthRepository,
    private val pendingAuthenticationHolder: PendingAuthenticationHolder,
    private val regwallTabs: RegwallTabs,
    private val sessionRepository: auth.AuthRepository,
) {
    private val events = EventSink<AdvertiserButton>()
    private val uiState = MutableStateFlow<AuthenticationState>(AuthenticationState.Loading)

    init {
        when (config) {
            is AuthStep.RegWallStep -> showRegWall(config)
            AuthStep.AuthenticationStep -> startAuthentication(AuthScope.LOGIN)
            AuthStep.RegistrationStep -> startAuthentication(AuthScope.REGISTRATION)
        }
    }

    fun getUiState(): StateFlow<AuthenticationState> = uiState.asStateFlow()

    fun getEventFlow(): StateFlow<EventSource<AdvertiserButton>> = events.state

    private fun showRegWall(step: AuthStep.RegWallStep) {
        uiState.value = AuthenticationState.RegWall(
            RegWallOverlay(
                tabs = regwallTabs.createTabs(step.featuredItem),
                action = ::startAuthentication,
                onDisplayed = {},
                onCancelClicked = { finish(FlowResult.Dismissed) },
            ),
        )
    }

    /** Asks the sign-in service for the page of [scope] and opens it. */
    private fun startAuthentication(scope: AuthScope) {
        uiState.value = AuthenticationState.Loading
        coroutinesLauncher.launch {
            authRepository.createAuthIntent(scope).fold(
                onSuccess = { intent ->
                    uiState.value = AuthenticationState.IntentReady(
                        intent = intent,
                        onDisplayed = { pendingAuthenticationHolder.setPendingAuth(PendingAuthenticationData(scope, intent)) },
                        onResult = { onAuthenticationResult(scope, it) },
                    )
                },
                onFailure = { showError(scope) },
            )
        }
    }

    private fun onAuthenticationResult(scope: AuthScope, result: ActivityResult) {
        pendingAuthenticationHolder.clear()
        val tokenRequest = result.data?.takeIf { result.resultCode == Activity.RESULT_OK }?.let(TokenRequest::fromResult)
        // The user left the sign-in page without an answer: the flow is cancelled.
        if (tokenRequest == null) {
            cancelled()
            return
        }
        uiState.value = AuthenticationState.Loading
        coroutinesLauncher.launch {
            authRepository.registerDevice(tokenRequest)
                .mapCatching { authRepository.fetchUserInfo(it.accessToken).getOrThrow() }
                .fold(
                    onSuccess = { authResult ->
                        when (authResult) {
                            is AuthResult.Success -> {
                                sessionRepository.saveRegistration(authResult.registration, LoginMechanism.SEVENPASS)
                                finish(FlowResult.Success)
                            }
                            is AuthResult.Error -> showServiceError(scope, authResult)
                        }
                    },
                    onFailure = { showError(scope) },
                )
        }
    }

    private fun cancelled() = finish(FlowResult.Dismissed)

    private fun showError(scope: AuthScope) {
        uiState.value = AuthenticationState.Error(
            MobileErrorLayout.createGeneric(
                primaryButton = JoynButton(
                    label = UiText.fromResource(R.string.error_retry_button_title),
                    style = JoynButton.ButtonStyle.gradientPrimary,
                    action = { startAuthentication(scope) },
                ),
            ),
        )
    }

    /** The service refused the login with its own code and message: retry or leave. */
    private fun showServiceError(scope: AuthScope, error: AuthResult.Error) {
        uiState.value = AuthenticationState.ConfirmationRequired(
            background = null,
            dialog = ConfirmationDialog(
                title = UiText.fromResource(R.string.error_generic_title),
                message = UiText.fromString(error.message),
                negativeButtonTitle = UiText.fromResource(android.R.string.cancel),
                negativeAction = ::cancelled,
                positiveButtonTitle = UiText.fromResource(R.string.error_retry_button_title),
                positiveAction = { startAuthentication(scope) },
            ),
        )
    }

    private fun finish(result: FlowResult) {
        events.post(AdvertiserButton.LanreVanListener(result))
    }

    /** Builds one controller per authentication screen (DefaultAuthFlowHandleFactory). */
    class Factory(
        private val authRepository: AuthRepository,
        private val pendingAuthenticationHolder: PendingAuthenticationHolder,
        private val regwallTabs: RegwallTabs,
        private val sessionRepository: auth.AuthRepository,
    ) {
        fun create(config: AuthStep, coroutinesLauncher: CoroutineLauncher) = AuthenticationViewModel(
            config, coroutinesLauncher, authRepository, pendingAuthenticationHolder, regwallTabs, sessionRepository,
        )
    }
}
