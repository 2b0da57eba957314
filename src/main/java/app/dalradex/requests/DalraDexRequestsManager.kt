/*
 * Links requests from a user-requests consumer to the user session, pushes user data to the client
 * and reports request progress through a StateFlow. initialize starts one collector on the
 * session's VIP flow and then collects incoming requests. The two collectors share a mutex because
 * both read and write pendingRequest. A request the session can already satisfy is answered at
 * once. Otherwise it stays pending with state Idle or Loading until a login change or a successful
 * setNickname completes it, and its callback runs before pendingRequest is cleared.
 */
package app.dalradex.requests

import auth.AuthRepository
import client.JoynMeClient
import app.coroutines.DispatcherProvider
import app.logging.loggerDelegate
import dalradex.UserData
import app.dalradex.UserInfo
import app.session2.OperationResult
import app.session2.UserManager
import userrequests.JoynMeUserRequestsConsumer
import userrequests.PendingRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DalraDexRequestsManager(
    private val dalraDexClient: JoynMeClient,
    private val authManager: AuthRepository,
    private val userSessionManager: UserManager,
    private val dalraDexUserRequestsConsumer: JoynMeUserRequestsConsumer,
    private val dispatchers: DispatcherProvider,
) {

    private val logger by loggerDelegate()
    /**
     * SupervisorJob keeps a failure in one launched child from cancelling the whole scope.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatchers.ioDispatcher() + SupervisorJob())
    /**
     * Set once and never reset, so the VIP collector starts at most once per instance, even after
     * clear.
     */
    private var requestJob: Job? = null
    /**
     * The last incoming request that has not been answered yet, or null when none is waiting.
     */
    private var pendingRequest: PendingRequest? = null
    private val requestMutex = Mutex()

    /**
     * Null means there is no interaction to show; otherwise it holds Idle, Loading, Updating or
     * Failed.
     */
    private val pendingState: MutableStateFlow<UserRequestState?> = MutableStateFlow(null)
    val state: StateFlow<UserRequestState?> = pendingState.asStateFlow()

    private fun onRequestSuccess() {
        logger.activeSink()?.logWarning(null) {
            "DalraDexRequestsManager:: notifyRequestSuccess, pendingUserRequest = $pendingRequest"
        }

        // The callback runs while the request is still stored, and only then is everything reset
        // to no request.
        pendingRequest?.callback?.invoke()
        pendingRequest = null
        pendingState.update { null }
    }

    private fun onUserStatusChanged(isLoggedIn: Boolean) {
        logger.activeSink()?.logWarning(null) {
            "DalraDexRequestsManager:: notifyUserStatusChanged, isLoggedId -> $isLoggedIn"
        }

        // User data is republished on every status change, both on login and on logout.
        publishUserData()
        if (isLoggedIn) {
            // A nickname request still needs a nickname after login, so it moves to Loading, while
            // any other pending type completes here.
            when (pendingRequest) {
                is PendingRequest.NicknameRequest -> {
                    pendingState.update { UserRequestState.Active.Loading }
                }

                null -> {
                    // no active request, skipping
                }

                else -> onRequestSuccess()
            }
        }
    }

    private fun startRequestCollection() {
        // Guards against a second collector when initialize is called more than once.
        if (requestJob != null) return

        requestJob = scope.launch {
            userSessionManager.observeVip().collect {
                // The lock stops status handling from interleaving with the handling of an
                // incoming request.
                requestMutex.withLock { onUserStatusChanged(it) }
            }
        }
    }

    /**
     * The token result is only logged; user data is published whether the fetch succeeded or
     * failed.
     */
    private suspend fun refreshToken() {
        val token = authManager.fetchAccessToken()

        if (token.isSuccess) {
            logger.activeSink()?.logWarning(null) {
                "DalraDexRequestsManager:: TokenUpdate request, token is valid"
            }
        }

        if (token.exceptionOrNull() != null) {
            logger.activeSink()?.logWarning(null) {
                "DalraDexRequestsManager:: TokenUpdate request, token refresh failed!!"
            }
        }

        publishUserData()
    }

    private fun publishUserData() {
        // The log shows only whether an id is present.
        val id = authManager.deviceId

        logger.activeSink()?.logWarning(null) {
            "User logged in status: ${userSessionManager.isInitialized()}}, Token: ${if (id.isEmpty()) "" else "***"}"
        }

        // Null when the session is not initialized, and that null is what the client receives.
        val userData = createUserData()

        logger.activeSink()?.logWarning(null) {
            "Setting UserData from DalraDexRequestsManager: $userData"
        }

        dalraDexClient.setUserData(userData)
    }

    private fun createUserData(): UserData? {
        // A non-null UserData needs an initialized session; its nick is null when there is no
        // registered state.
        return userSessionManager.takeIf { it.isInitialized() }?.let { session ->
            UserData(
                id = authManager.deviceId,
                user = UserInfo(nick = session.registeredState?.nickName)
            )
        }
    }

    suspend fun initialize(isLoggedIn: Boolean = false) {
        withContext(dispatchers.ioDispatcher()) {
            startRequestCollection()

            logger.activeSink()?.logWarning(null) { "DalraDexRequestsManager:: subscribed to requests" }

            // The token is refreshed only when the caller reports the user as logged in.
            if (isLoggedIn) {
                refreshToken()
            }

            // Collects incoming requests until the calling coroutine is cancelled
            dalraDexUserRequestsConsumer.incomingRequests().collect { request -> requestMutex.withLock {
                // Stored before handling so that, if it is not answered now, a later status change
                // or nickname update can finish it.
                pendingRequest = request

                logger.activeSink()?.logWarning(null) { "DalraDexRequestsManager:: request incoming -> ${request}" }

                when (request) {
                    is PendingRequest.LoginRequest -> {
                        when {
                            // A login request completes at once for an initialized session;
                            // otherwise it waits with state Idle.
                            userSessionManager.isInitialized() -> {
                                publishUserData()
                                request.callback?.invoke()
                                pendingRequest = null
                            }

                            else -> {
                                pendingState.update { UserRequestState.Idle }
                            }
                        }
                    }

                    is PendingRequest.NicknameRequest -> {
                        userSessionManager.registeredState?.nickName
                            .takeUnless { it.isNullOrBlank() }?.let {
                                publishUserData()
                                request.callback?.invoke()
                                pendingRequest = null
                            } ?: run { pendingState.update { UserRequestState.Active.Loading } }
                    }

                    is PendingRequest.TokenRequest -> {
                        when {
                            // A token request is answered only after refreshToken returns, so the
                            // client already has fresh user data.
                            userSessionManager.isInitialized() -> {
                                refreshToken()
                                request.callback?.invoke()
                                pendingRequest = null
                            }

                            else -> {
                                pendingState.update { UserRequestState.Idle }
                            }
                        }
                    }
                }
            } }
        }
    }

    fun clear() {
        logger.activeSink()?.logWarning(null) { "DalraDexRequestsManager:: clear called!" }

        // Resets the visible state but leaves pendingRequest and the VIP collector in place.
        pendingState.update { null }
        dalraDexUserRequestsConsumer.clear()
    }

    fun dismissUserInteraction() {
        logger.activeSink()?.logWarning(null) { "DalraDexRequestsManager:: dismissUserInteraction called!" }

        // Only hides the interaction; pendingRequest stays, so a later login can still complete
        // it.
        pendingState.update { null }
    }

    suspend fun sendUserData() {
        withContext(dispatchers.ioDispatcher()) {
            val userData = createUserData()

            // Sends the data instead of setting it, and sends null when the session is not
            // initialized.
            dalraDexClient.sendUserData(userData)
        }
    }

    fun isInitialized(): Boolean {
        return dalraDexClient.isInitialized()
    }

    suspend fun setNickname(nickname: String?) {
        withContext(dispatchers.ioDispatcher()) {
            logger.activeSink()?.logWarning(null) { "DalraDexRequestsManager:: requestNicknameSet, setting nick to $nickname" }

            // Returns with the state unchanged for null or "", but a blank value such as " " goes
            // through to updateNickname.
            if (nickname.isNullOrEmpty()) return@withContext

            // Updating covers the call; an error keeps the request pending and shows Failed, while
            // success publishes data and completes the request.
            pendingState.update { UserRequestState.Active.Updating }
            when (val result = userSessionManager.updateNickname(nickname)) {
                is OperationResult.Error -> {
                    pendingState.update { UserRequestState.Active.Failed(result.errorType) }
                }

                is OperationResult.Success -> {
                    publishUserData()
                    onRequestSuccess()
                }
            }
        }
    }
}
