package de.ixviren.auth.session

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Holds informations about a login session
 *
 * @property isLoggedIn Whether the user is logged in or not
 * @property username The name of the user
 * @property userAvatar The avatar of the user
 */
@Serializable
@Keep
data class Session(val isLoggedIn: Boolean = false,
                   val username: String? = null,
                   val userAvatar: UserAvatar = UserAvatar.JOYN,
                   val usedLoginMechanism: LoginMechanism? = null) {

    /**
     * Empty, so extension members can be declared on Session.Companion. All defaults together give
     * a logged-out session.
     */
    companion object
}
