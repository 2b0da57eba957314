/*
 * Manages the token session: it gets access tokens by refreshing a registered session or by
 * authenticating anonymously, saves each response in the AuthResponseStore, and logs out on one
 * device or on all devices. fetchAccessToken merges concurrent callers, so one refresh coroutine
 * runs on coroutineScope while the other callers wait on a shared flow that replays the last
 * result. An atomic flag guards this. When a refresh fails with an HTTP error, the manager reports
 * it and retries once anonymously; if that retry also fails, it clears the stored tokens. Forced
 * logouts and completed logouts emit on a reset flow that observeEvents exposes.
 */
package app.auth2

import app.nonfatal.LogoutFailureReport
import app.nonfatal.NonFatalReportSink
import app.nonfatal.RefreshFailureReport
import app.nonfatal.RefreshForcedLogoutReport
import app.nonfatal.RefreshSoftLogoutReport
import auth.AuthData
import auth.AuthEventNotifier
import auth.AuthRegistration
import auth.AuthRepository
import auth.AuthResult
import auth.LoginMechanism
import auth.LogoutEvent
import auth.LogoutType
import auth.SecondDeviceUrls
import de.ixviren.domain.authentication.internal.AuthRegistrationResponse
import de.ixviren.domain.authentication.internal.AuthResponseStore
import de.ixviren.domain.authentication.internal.LogoutResponse
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * coroutineScope runs all the background work: the refresh coroutine, reset emissions and the
 * token fetch after logout.
 */
internal class AuthSessionManager(
    private val dataSource: AuthApiClient,
    private val authStorage: AuthResponseStore,
    private val authTracker: AuthEventNotifier,
    private val nonFatalReporter: NonFatalReportSink,
    private val coroutineScope: CoroutineScope,
) : AuthRepository {

    private val logger by LoggerDelegateFactory.create()
    /**
     * With no replay and no buffer, an emission is dropped when nobody is collecting and suspends
     * until current collectors take it. That is why the non-suspending code launches its emits on
     * coroutineScope.
     */
    private val authResetEvents = MutableSharedFlow<Unit>()
    /**
     * Replays the latest result, so a caller reaching first() after the emission still gets it.
     * The replay cache is reset when a new refresh starts.
     */
    private val refreshResults = MutableSharedFlow<Result<String>>(replay = 1)
    /**
     * True while a refresh coroutine is outstanding; getAndSet in fetchAccessToken lets only the
     * caller that flips it from false start a refresh.
     */
    private val refreshInProgress = AtomicBoolean(false)
    /**
     * Treats a failure as a logout only when the user had a registered token and the error is an
     * HttpException. AuthErrorClassifier then picks a forced logout, which also emits a reset
     * event, or a soft logout. Every other failure gets a plain RefreshFailureReport.
     * was_token_expired is read at report time, after the failed call.
     */
    private fun reportRefreshFailure(
        cause: Throwable,
        usedRequestId: String,
        hadRegisteredToken: Boolean,
        errorBody: String,
    ) {
        val reportAttributes =
            mapOf(
                "request_id" to usedRequestId,
                "error_body" to errorBody,
                "was_token_expired" to authStorage.isTokenExpired().toString(),
                "was_user_logged_in" to hadRegisteredToken.toString(),
            )
        if (hadRegisteredToken && cause is HttpException) {
            if (AuthErrorClassifier.isForcedLogout(cause)) {
                // emit suspends, but this function does not, so the emission is launched instead
                // of awaited.
                coroutineScope.launch { authResetEvents.emit(Unit) }
                authTracker.dispatch(LogoutEvent(LogoutType.AUTO_FORCED, usedRequestId))
                nonFatalReporter.report(
                    RefreshForcedLogoutReport(
                        logMessage = errorBody,
                        requestId = usedRequestId,
                        cause = cause,
                        attributes = reportAttributes,
                    ),
                )
            } else {
                authTracker.dispatch(
                    LogoutEvent(LogoutType.AUTO_SOFT, usedRequestId),
                )
                nonFatalReporter.report(
                    RefreshSoftLogoutReport(
                        logMessage = errorBody,
                        requestId = usedRequestId,
                        cause = cause,
                        attributes = reportAttributes,
                    ),
                )
            }
        } else {
            nonFatalReporter.report(
                RefreshFailureReport(
                    logMessage =
                    "Received failure while refreshing access token: ${cause.message}, errorBody: $errorBody",
                    cause = cause,
                    attributes = reportAttributes,
                ),
            )
        }
    }

    /**
     * Only an HttpException carries a response body. Any other error, a null body, or an exception
     * while reading it yields "N/A".
     */
    private fun readErrorBody(error: Throwable): String {
        return runCatching { (error as? HttpException)?.response()?.errorBody()?.string() }
            .getOrNull() ?: "N/A"
    }

    private fun clearTokens() {
        authStorage.clearAuth()
    }

    /**
     * Registered users refresh with their stored refresh token, and everyone else authenticates
     * anonymously. A successful response is saved through saveAuthResponse before its access token
     * is returned.
     */
    private suspend fun refreshAccessToken(
        requestId: String,
    ): Result<String> {
        val hadRegisteredToken = authStorage.isRegistered()
        val authResponse =
            if (hadRegisteredToken) {
                val refreshToken = authStorage.getRefreshToken()

                if (refreshToken == null) {
                    logger.logWarning {
                        "Refresh token missing for $requestId"
                    }
                    // Returns before any network call, so retryAnonymousAuth and its reports are
                    // skipped; fetchAccessToken still reports this failure as a generic error.
                    return Result.failure(IllegalStateException("Refresh token missing"))
                }

                dataSource.refreshToken(refreshToken, requestId)
            } else {
                dataSource.authenticateAnonymously(requestId)
            }.onSuccess { authStorage.saveAuthResponse(it) }

        val throwable = authResponse.exceptionOrNull()

        throwable?.let {
            logger.logWarning {
                "Refresh token failed for $requestId. Handling failure"
            }

            // The return inside the inline let exits refreshAccessToken with the retry outcome.
            return retryAnonymousAuth(throwable, requestId, hadRegisteredToken)
        }

        // getOrThrow cannot throw here, because every failure has already returned above.
        return Result.success(authResponse.getOrThrow().accessToken)
    }

    /**
     * Always reports the original failure first. Only an HttpException triggers a second attempt,
     * made anonymously under a fresh request id. Any other error is returned unchanged and leaves
     * stored auth untouched.
     */
    private suspend fun retryAnonymousAuth(
        throwable: Throwable,
        usedRequestId: String,
        hadRegisteredToken: Boolean,
    ): Result<String> {
        val errorBody = readErrorBody(throwable)
        reportRefreshFailure(throwable, usedRequestId, hadRegisteredToken, errorBody)

        if (throwable is HttpException) {
            val requestId = UUID.randomUUID().toString()
            runCatching {
                val authResponse = dataSource.authenticateAnonymously(requestId).getOrThrow()
                val accessToken = authResponse.accessToken
                // storeAnonymousAuth replaces whatever was stored, so a registered user who fails
                // to refresh ends up holding an anonymous session.
                authStorage.storeAnonymousAuth(authResponse)
                accessToken
            }.onSuccess {
                // Non-local return from the inline onSuccess, so the final failure return is not
                // reached.
                return Result.success(it)
            }.onFailure { retryError ->
                val body = readErrorBody(retryError)
                val message =
                    "Error while retrying to authenticate authenticating anonymous user: " +
                        "$retryError, errorBody: $body"

                // Both request ids and both error bodies are attached, so the original failure and
                // the failed retry can be matched up.
                val attributes =
                    mapOf(
                        "initial_request_id" to usedRequestId,
                        "initial_error_body" to errorBody,
                        "authenticate_anonymous_request_id" to requestId,
                        "authenticate_anonymous_error_body" to body,
                        "was_token_expired" to authStorage.isTokenExpired().toString(),
                        "was_user_logged_in" to hadRegisteredToken.toString(),
                    )

                nonFatalReporter.report(
                    RefreshFailureReport(
                        logMessage = message,
                        cause = retryError,
                        attributes = attributes,
                    ),
                )

                logger.logInfo(retryError) { message }

                // Stored auth is wiped only when both the original call and the anonymous retry
                // fail with the retry throwing.
                clearTokens()

                return Result.failure(retryError)
            }
        }

        return Result.failure(throwable)
    }

    private fun reportLogout(
        cause: Throwable,
        requestId: String,
        logoutType: LogoutType,
    ) {
        nonFatalReporter.report(
            LogoutFailureReport(
                requestId = requestId,
                logoutType = logoutType.label,
                cause = cause,
                attributes =
                mapOf(
                    "request_id" to requestId,
                    "logout_type" to logoutType.label,
                ),
            ),
        )
    }

    /**
     * Dispatches the event and clears tokens right away, then in the background notifies reset
     * observers and fetches a new token from the cleared state. Success returns without waiting
     * for either step.
     */
    private fun logoutAllDevices(requestId: String): Result<Unit> {
        authTracker.dispatch(LogoutEvent(LogoutType.ALL_DEVICES, requestId))

        clearTokens()

        coroutineScope.launch {
            authResetEvents.emit(Unit)

            fetchAccessToken()
        }

        return Result.success(Unit)
    }

    /**
     * Same sequence as logoutAllDevices, but dispatches a MANUAL logout event.
     */
    private fun logoutManual(requestId: String): Result<Unit> {
        authTracker.dispatch(LogoutEvent(LogoutType.MANUAL, requestId))

        clearTokens()

        coroutineScope.launch {
            authResetEvents.emit(Unit)

            fetchAccessToken()
        }

        return Result.success(Unit)
    }

    /**
     * fetchRefreshToken first makes sure a usable access token exists; if that fails, its error
     * stands in for the logout error. For example, an IOException from the token fetch is reported
     * and returned, and the session is kept. An HttpException from the logout call is reported,
     * but the local session is still cleared and success is returned.
     */
    override suspend fun clearSession(): Result<Unit> {
        val requestId = UUID.randomUUID().toString()

        // Step 1: Fetch refresh token
        val refreshResult = fetchRefreshToken()

        // Step 2: Attempt logout if token fetched successfully, otherwise use token fetch failure
        val logoutResult: Result<LogoutResponse> =
            if (refreshResult.isSuccess) {
                runCatching { dataSource.logout(requestId).getOrThrow() }
            } else {
                // !! holds because this branch runs only when refreshResult is a failure, and a
                // failure always carries an exception.
                Result.failure(refreshResult.exceptionOrNull()!!)
            }

        val throwable = logoutResult.exceptionOrNull()

        if (throwable == null) {
            // Logout succeeded
            logger.logWarning { "User successfully logged out." }

            return logoutManual(requestId)
        } else {
            reportLogout(
                cause = throwable,
                requestId = requestId,
                logoutType = LogoutType.MANUAL,
            )

            // An Http exception during logout still clears the local session
            if (throwable is HttpException) {
                logger.logWarning { "Http exception while trying to logout: $throwable." }

                return logoutManual(requestId)
            }
        }

        return Result.failure(throwable)
    }

    /**
     * Stores the registration as an authenticated session under the given login mechanism; no
     * network call is made.
     */
    override fun saveRegistration(
        registration: AuthRegistration,
        loginMechanism: LoginMechanism,
    ) {
        val authResponse =
            AuthRegistrationResponse(
                accessToken = registration.accessToken,
                refreshToken = registration.refreshToken,
                expiresInSeconds = registration.expiresInSeconds,
            )
        authStorage.storeAuthenticated(authResponse, loginMechanism)
    }

    /**
     * Say caller A flips the flag and launches the refresh, and caller B arrives while it runs. B
     * skips the launch and waits on refreshResults.first(). The replay of one means B still gets
     * the result even if the emission happened before B started collecting. Exceptions thrown
     * inside the refresh become Result.failure, so every waiter receives a value.
     */
    override suspend fun fetchAccessToken(): Result<String> {
        val requestID = UUID.randomUUID().toString()
        /**
         * Holds the refresh result in case the refresh completes before this caller
         * starts waiting on the shared result flow
         */
        val result = AtomicReference<Result<String>?>(null)

        // Use single request flag to ensure only one request is made and waiting for result
        if (!refreshInProgress.getAndSet(true)) {
            logger.logWarning {
                "No pending refresh access token action, triggering now $requestID"
            }

            // Cleared before launching, so waiters never receive the result of an earlier refresh.
            refreshResults.resetReplayCache()

            coroutineScope.launch {
                val refreshResult =
                    try {
                        refreshAccessToken(requestID)
                    } catch (e: Exception) {
                        Result.failure(e)
                    }

                refreshResult
                    .onSuccess {
                        logger.logWarning {
                            "Refresh access token succeeded for request id $requestID"
                        }
                    }.onFailure { cause ->
                        nonFatalReporter.report(
                            RefreshFailureReport(
                                logMessage = "Generic error while refreshing access token",
                                cause = cause,
                                attributes = mapOf("requestId" to requestID),
                            ),
                        )
                    }

                // Set before emit, so the starting caller can read the result directly if the
                // coroutine finishes before it reaches the wait below.
                result.set(refreshResult)

                refreshResults.emit(refreshResult)

                refreshInProgress.set(false)
            }
        } else {
            logger.logWarning {
                "Refresh access token already in progress, " +
                    "ignoring double request and waiting for result"
            }
        }

        // Only the caller that launched the refresh can find a value here; other callers always
        // have null and fall through to the shared flow.
        val refreshToken = result.get() ?: refreshResults.first()

        // take(20) keeps only a prefix of Result's text, so the log shows at most the first
        // characters of a token.
        logger.logWarning {
            "Returning refresh access token result: ${refreshToken.toString().take(20)}..."
        }

        refreshInProgress.set(false)

        return refreshToken
    }

    /**
     * Returns the stored access token, or an empty string when none is stored.
     */
    override val deviceId: String get() = authStorage.getAccessToken().orEmpty()

    /**
     * A failure from the data source passes through map unchanged; only a success is converted to
     * SecondDeviceUrls.
     */
    override suspend fun requestAuthCode(scope: String): Result<SecondDeviceUrls> =
        dataSource.initializeSecondDeviceLogin(scope).map {
            SecondDeviceUrls(
                showUrl = it.showUrl,
                pollUrl = it.pollUrl,
                qrUrl = it.qrUrl,
            )
        }

    override fun observeAuthData(): StateFlow<AuthData> = authStorage.getAuthState()

    /**
     * Returns the stored token without a network call when it is non-blank and not expired;
     * otherwise it runs the merged fetchAccessToken.
     */
    override suspend fun fetchRefreshToken(): Result<String> {
        val currentToken = authStorage.getAccessToken()
        return if (currentToken.isNullOrBlank() || authStorage.isTokenExpired()) {
            logger.logWarning { "Refresh access token triggered" }
            fetchAccessToken()
        } else {
            logger.logWarning { "Refresh access token ignored as token is still valid" }
            Result.success(currentToken)
        }
    }

    /**
     * Follows the same flow as clearSession, but calls logoutFromAllDevices and finishes through
     * logoutAllDevices.
     */
    override suspend fun revokeSession(): Result<Unit> {
        val requestId = UUID.randomUUID().toString()
        val refreshTokenResult = fetchRefreshToken()
        val logoutResult =
            if (refreshTokenResult.isSuccess) {
                runCatching { dataSource.logoutFromAllDevices(requestId).getOrThrow() }
            } else {
                // !! holds because this branch runs only when refreshTokenResult is a failure.
                Result.failure(refreshTokenResult.exceptionOrNull()!!)
            }

        val cause = logoutResult.exceptionOrNull()
        if (cause == null) {
            logger.logWarning { "Log out from all devices succeeded." }
            return logoutAllDevices(requestId)
        }

        reportLogout(
            cause = cause,
            requestId = requestId,
            logoutType = LogoutType.ALL_DEVICES,
        )

        if (cause is HttpException) {
            logger.logWarning {
                "Http exception while trying to logout from all devices: $cause."
            }
            return logoutAllDevices(requestId)
        }

        return Result.failure(cause)
    }

    /**
     * Read-only view; collectors receive only events emitted after they subscribe.
     */
    override fun observeEvents(): Flow<Unit> = authResetEvents.asSharedFlow()

    /**
     * A response counts as an error only when both code and message are present. Otherwise it
     * becomes a success, with a missing access token turned into "" and a missing expiry into 0;
     * transport failures stay Result.failure.
     */
    override suspend fun loginWithToken(token: String): Result<AuthResult> =
        dataSource.pollLogin(token).map { response ->
            if (response.code != null && response.message != null) {
                AuthResult.Error(code = response.code, message = response.message)
            } else {
                AuthResult.Success(
                    registration =
                        AuthRegistration(
                            accessToken = response.accessToken.orEmpty(),
                            refreshToken = response.refreshToken,
                            expiresInSeconds = response.expiresInSeconds ?: 0,
                        ),
                )
            }
        }
}
