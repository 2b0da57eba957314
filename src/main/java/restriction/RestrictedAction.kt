package restriction

/**
 * An action that may run only for a logged-in user ([Login]) or a subscriber ([Subscription]);
 * otherwise the matching "not allowed" callback runs.
 */
sealed interface RestrictedAction {
    val action: () -> Unit

    data class Login(
        override val action: () -> Unit,
        val onLoginNotAllowed: () -> Unit,
    ) : RestrictedAction

    data class Subscription(
        override val action: () -> Unit,
        val onSubscriptionNotAllowed: () -> Unit,
    ) : RestrictedAction
}
