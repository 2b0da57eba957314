package app.dalradex

/**
 * The user's profile as the interactivity client shows it; nick is null until one is set.
 */
data class UserInfo(val nick: String?)
