package app.session2

import app.result.Result2
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

public interface UserManager {
    /**
     * Returns true when the user is initialized.
     */
    public fun isInitialized(): Boolean

    /**
     * Checks whether the user has plus access.
     * Returns `false` if the current user state is not [UserState.RegisteredState].
     */
    public fun hasPlus(): Boolean {
        return registeredState?.hasPlus == true
    }

    /**
     * Returns true while the user has no plus access, so a subscription can still be offered.
     */
    public fun isSubscribed(): Boolean = registeredState?.hasPlus != true

    /**
     * Checks whether the user has a free trial.
     *
     * @return the free trial flag of an anonymous or registered user state, `false` otherwise.
     */
    public fun hasFreeTrial(): Boolean {
        return when (val value = stateFlow.value) {
            is UserState.AnonymousState -> value.hasFreeTrial
            is UserState.RegisteredState -> value.hasFreeTrial
            // Not initialized state
            else -> false
        }
    }

    /**
     * Holds the state of the user which can be one of:
     * [UserState.NotInitializedState], [UserState.AnonymousState] or [UserState.RegisteredState]
     */
    public val stateFlow: StateFlow<UserState>

    /**
     * The current registered state, or null if the user is not registered.
     */
    public val registeredState: UserState.RegisteredState?
        get() = stateFlow.value as? UserState.RegisteredState

    /**
     * @return The user's email if the user is registered, otherwise null.
     */
    public fun getEmailOrNull(): String? {
        return registeredState?.email
    }

    /**
     * @return `true` if the current state is [UserState.RegisteredState].
     */
    public fun isRegisteredUser(): Boolean {
        return registeredState != null
    }

    /**
     * Returns the currently active subscription for the user.
     */
    public val currentSubscription: Subscription?

    /**
     * Used to update the feature attributes for calculating the active features.
     *
     * @deprecated This method is deprecated. Use one of the flows of the [UserAttributeUpdater]
     * which ensures that user attributes and remote feature toggles are in sync.
     */
    @Deprecated(
        "This method is deprecated. Use one of the flows of the [UserAttributeUpdater] " +
            "which ensures that user attributes and remote feature toggles are in sync."
    )
    public fun updateAttributes(): Flow<Unit>

    /**
     * Used to update the feature attributes for calculating the active features.
     *
     * @deprecated This method is deprecated. Use one of the flows of the [UserAttributeUpdater]
     * which ensures that user attributes and remote feature toggles are in sync.
     */
    @Suppress("ktlint:standard:function-naming")
    @Deprecated(
        "This method is deprecated. Use one of the flows of the [UserAttributeUpdater] " +
            "which ensures that user attributes and remote feature toggles are in sync."
    )
    public fun updateAttributesRx(): Observable<Unit>

    /**
     * Returns a flow that emits values when the user is updated
     */
    public fun observeUpdates(): Flow<Unit>

    /**
     * Updates the nickname of the active profile.
     */
    public suspend fun updateNickname(nickname: String): OperationResult

    /**
     * Returns a flow that emits whether the user is available.
     */
    public fun observeAvailability(): Flow<Boolean>

    /**
     * Returns a flow that emits when the user changes.
     */
    public fun observeChanges(): Flow<Unit>

    /**
     * Returns a flow that emits when the user should be refreshed.
     */
    public fun observeRefresh(): Flow<Unit>

    /**
     * Fetches the user account.
     */
    public suspend fun fetchAccount(): Result<AccountDeletionResponse>

    public fun observeVip(): Flow<Boolean>

    /**
     * Fetches the state of the user.
     */
    public suspend fun fetchState(): Result2<out UserState>
}
