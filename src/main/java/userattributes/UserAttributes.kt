package userattributes

/**
 * What the remote flags are evaluated for about the user.
 */
data class UserAttributes(
    val isVip: Boolean,
    val hasPlus: Boolean,
    val isAnonymous: Boolean
)
