package app.auth.jwt

import dalradex.UserData
import io.jsonwebtoken.Jwts

/**
 * Builds the user token that the interactivity client hands to its backend: the user's id as
 * subject and the nick while one is set. The token is not signed: the app holds no key for it.
 */
object JwtTokenUtil {

    /** Null without a user id, as the client then clears the user's token. */
    fun createJwt(userData: UserData?): String? {
        val id = userData?.id?.takeUnless { it.isBlank() } ?: return null
        return Jwts.builder()
            .subject(id)
            .claim("nick", userData.user?.nick)
            .compact()
    }
}
