/*
 * Models the user as a sealed set of states (not initialized, anonymous, registered), each
 * exposing a nullable state string. The companion derives a starting state from stored user data
 * and never yields the anonymous state.
 */
package app.session2

import de.ixviren.domain.user.Avatar

sealed interface UserState {
    val state: String?

    data object NotInitializedState : UserState {
        override val state: String? = null
    }

    companion object {
        fun create(userStorage: UserStorage): UserState {
            // A null stored email means not initialized; any non-null email yields a registered
            // state.
            val email = userStorage.email ?: return NotInitializedState
            // Fields that storage lacks get fixed defaults: no trial, product, subscriptions,
            // nickname, HD or VIP, and an empty profile id; a null account id becomes empty.
            return RegisteredState(
                state = userStorage.state,
                hasFreeTrial = false,
                plusProduct = null,
                startTabPath = userStorage.startTabPath,
                accountId = userStorage.accountId.orEmpty(),
                email = email,
                isEmailConfirmed = false,
                profileId = "",
                nickName = null,
                userSubscriptions = emptyList(),
                avatar = Avatar(userStorage.avatarId, null),
                hasPlus = userStorage.hasPlus(),
                hasHD = false,
                isAccountDeletionRequested = userStorage.isAccountDeletionRequested,
                isVip = false,
            )
        }
    }

    /**
     * Unlike the registered state, its state string is non-null.
     */
    data class AnonymousState(
        override val state: String,
        val plusProduct: PlusProduct?,
        val hasFreeTrial: Boolean,
    ) : UserState

    data class RegisteredState(
        override val state: String?,
        val hasFreeTrial: Boolean,
        val plusProduct: PlusProduct?,
        val startTabPath: String?,
        val accountId: String,
        val email: String,
        val isEmailConfirmed: Boolean,
        val profileId: String,
        val nickName: String?,
        val userSubscriptions: List<Subscription>,
        val avatar: Avatar?,
        val hasPlus: Boolean,
        val hasHD: Boolean,
        val isAccountDeletionRequested: Boolean,
        val isVip: Boolean,
    ) : UserState
}
