package dalradex

import app.dalradex.UserInfo

/**
 * What the interactivity client knows of the user: the device id and the user's profile.
 */
data class UserData(
    val id: String,
    val user: UserInfo?,
)
