/*
 * Keeps the current user state in a StateFlow, seeded from stored preferences and refreshed from
 * the repository whenever the registered-token status changes or a listed activity comes to the
 * foreground. A second collector compares each new state with the previous one; when login, Plus
 * or HD status changes, it emits on the update flow and clears the cache. Reload and availability
 * flows are derived from that state for callers, while nickname updates and fetches write back
 * into it.
 */
package app.subscription

import app.coroutines.DispatcherProvider
import app.foreground.VisibilityStateSource
import app.logging.untaggedLogger
import app.nonfatal.NonFatalReportSink
import app.session2.AccountDeletionResponse
import app.session2.NicknameError
import app.session2.OperationResult
import app.session2.Subscription
import app.session2.UserManager
import app.session2.UserState
import auth.AuthRepository
import cache.CacheManager
import result.Result2
import de.ixviren.domain.user.UserNotFoundError
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicReference
import kotlin.comparisons.compareBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable

class UserSessionManager(
    private val authManager: AuthRepository,
    private val userStorage: UserPreferences,
    private val userRepository: UserRepository,
    private val applicationForegroundState: VisibilityStateSource,
    private val updateTriggeringActivities: List<String>,
    private val cachePurger: CacheManager,
    private val reporter: NonFatalReportSink,
    dispatchers: DispatcherProvider
) : UserManager {

    private val logger by untaggedLogger()
    /**
     * SupervisorJob keeps one failing collector from cancelling the other, and uncaught exceptions
     * are sent to the reporter instead of crashing.
     */
    private val scope = CoroutineScope(
        dispatchers.ioDispatcher() + SupervisorJob() +
                CoroutineExceptionHandler { _, throwable -> reporter.report(ExceptionFailure(throwable)) }
    )

    /**
     * Has no replay, so signals emitted while nobody collects are lost.
     */
    private val reloadSignals = MutableSharedFlow<Unit>()
    private val userState = MutableStateFlow(UserState.create(userStorage))
    private val userUpdateSignals = MutableSharedFlow<Unit>()

    /**
     * Must stay below the flow fields: properties initialize in declaration order, so the
     * collectors launched here need those fields to exist first.
     */
    init {
        startObserving()
    }

    private enum class UserSessionTrigger { TOKEN_TYPE_CHANGE, APP_FOREGROUND }

    /**
     * A non-registered state counts as null on both sides. For example, NotInitialized to
     * Registered with hasPlus=true gives plusChanged and loginChanged, so the result is true. Two
     * non-registered states always give false.
     */
    private fun shouldReloadUser(oldUser: UserState, newUser: UserState): Boolean {

        val oldRegisteredState = oldUser as? UserState.RegisteredState
        val newRegisteredState = newUser as? UserState.RegisteredState
        val plusChanged = oldRegisteredState?.hasPlus != newRegisteredState?.hasPlus
        val hdChanged = oldRegisteredState?.hasHD != newRegisteredState?.hasHD
        val loginChanged = (oldRegisteredState != null) != (newRegisteredState != null)

        val shouldReload = plusChanged || hdChanged || loginChanged
        logger.w { """
                Should reload content: $shouldReload
                Plus status changed: $plusChanged
                Has HD changed: $hdChanged
                Login changed: $loginChanged
            """.trimIndent() }

        return shouldReload
    }

    private fun startObserving() {
        logger.w { "startObserving" }
        // drop(1) ignores the first auth emission, so only later changes in token type trigger a
        // fetch. Losing the registered token also clears the stored session before fetching.
        val tokenTriggers = authManager.observeAuthData()
            .drop(1)
            .map { it.hasRegisteredToken }
            .distinctUntilChanged()
            .map { hasToken ->
                if (!hasToken) userStorage.clearSession()
                UserSessionTrigger.TOKEN_TYPE_CHANGE
            }

        val foregroundTriggers = applicationForegroundState
            .visibilityStates()
            .filter { it.isInForeground && updateTriggeringActivities.contains(it.activityName) }
            .map { UserSessionTrigger.APP_FOREGROUND }

        scope.launch {
            // collectLatest cancels an unfinished fetch when a newer trigger arrives, so only the
            // latest trigger runs to the end.
            merge(tokenTriggers, foregroundTriggers).collectLatest { trigger ->
                logger.w { "Invoking new user fetching due to $trigger" }
                fetchState()
                // Only foreground triggers signal a reload, and only once some state has been
                // loaded.
                if (trigger == UserSessionTrigger.APP_FOREGROUND && isInitialized()) {
                    reloadSignals.emit(Unit)
                }
            }
        }

        // Compare each new user state with the previous one to decide whether content must be reloaded
        scope.launch {
            // Seeded with the current value, and the StateFlow's replayed current value is
            // dropped, so the first comparison is against the real previous state.
            val atomicUser = AtomicReference(userState.value)
            userState.drop(1).collect { newUser ->
                val oldUser = atomicUser.getAndSet(newUser)
                val shouldReload = shouldReloadUser(oldUser, newUser)
                if (shouldReload) {
                    userUpdateSignals.emit(Unit)
                }

                // The first load out of NotInitialized still signals an update but leaves the
                // cache alone.
                if (shouldReload && oldUser != UserState.NotInitializedState) {
                    cachePurger.clear()
                }
            }
        }
    }

    override fun isInitialized(): Boolean = userState.value != UserState.NotInitializedState

    override fun observeUpdates(): Flow<Unit> = reloadSignals.asSharedFlow()

    suspend override fun updateNickname(nickname: String): OperationResult {
        val data = userRepository.updateNickname(nickname).getOrNull()

        return when {
            data == null -> OperationResult.Error(NicknameError.UNKNOWN)
            // Error names that fromName cannot map fall back to UNKNOWN.
            data.error != null -> OperationResult.Error(NicknameError.fromName(data.error?.rawValue) ?: NicknameError.UNKNOWN)
            data.nickname != null -> {
                // Only a registered state takes the new nickname; any other state is kept as it
                // is.
                userState.update { value ->
                    val reg = registeredState
                    if (reg != null) reg.copy(nickName = data.nickname) else value
                }
                OperationResult.Success
            }
            else -> OperationResult.Error(NicknameError.UNKNOWN)
        }
    }

    /**
     * Skips the value current at subscription, so only later changes in registered status are
     * emitted. Logging out while registered emits false.
     */
    override fun observeAvailability(): Flow<Boolean> = observeVip().drop(1).distinctUntilChanged()

    /**
     * Fires only when the user stops being registered.
     */
    override fun observeChanges(): Flow<Unit> = observeAvailability().filter { !it }.map {}

    override suspend fun fetchAccount(): Result<AccountDeletionResponse> {
        // Records the server's requested flag only when deletion succeeds; failures pass through
        // unchanged.
        return userRepository.deleteAccount().onSuccess { userStorage.setAccountDeletionRequested(it.requested) }
    }

    override val stateFlow: StateFlow<UserState> get() = userState.asStateFlow()

    override fun hasPlus(): Boolean = isInitialized() && !hasFreeTrial() && !isSubscribed()

    override fun observeVip(): Flow<Boolean> =
        stateFlow.map { it is UserState.RegisteredState }.distinctUntilChanged()

    override fun updateAttributesRx(): Observable<Unit> = updateAttributes().asObservable()

    override fun updateAttributes(): Flow<Unit> = userUpdateSignals.asSharedFlow()

    /**
     * On success the user is persisted before it is published, so stored and in-memory state
     * match.
     */
    suspend override fun fetchState(): Result2<out UserState> {
        return userRepository.loadUser().onSuccess { user ->
            userStorage.saveUser(user)
            userState.update {
                logger.w { "New user emitted to userFlow: $user" }
                user
            }
        }.onFailure { error ->
            if (error is UserNotFoundError && registeredState != null) {
                reporter.report(UnexpectedFailure(error.cause))
                authManager.clearSession()
            }
        }
    }

    override val currentSubscription: Subscription? get() {
        val plusProductIds = registeredState?.plusProduct
            ?.let { listOf(it.id, it.legacyProductId) }

        // Sorts inactive before active, then by start, and findLast takes the last match, so the
        // latest-started active one wins. For example, inactive@5, active@1 and active@3 yield
        // active@3. With no Plus product, any subscription matches.
        val currentSub = registeredState?.userSubscriptions
            ?.sortedWith(compareBy({ it.state.isActive == true }, { it.state.started }))
            ?.findLast {
                plusProductIds == null || it.productId in plusProductIds
            }

        return currentSub
    }

    /**
     * Fires only when the user becomes registered.
     */
    override fun observeRefresh(): Flow<Unit> = observeAvailability().filter { it }.map {}
}
