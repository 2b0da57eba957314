package navigator

/** Whether a user is signed in, as [UserStateBus] announces it. */
enum class UserState {
    LoggedIn,
    LoggedOut,
}
