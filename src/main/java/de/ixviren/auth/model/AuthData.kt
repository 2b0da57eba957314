/*
 * Plain holder of a user's auth state, where every field except hasRegisteredToken may be null.
 */
package de.ixviren.auth.model

import de.ixviren.auth.session.LoginMechanism

data class AuthData(
    val userEmail: String?,
    val userState: String?,
    val hasRegisteredToken: Boolean,
    val accessToken: String?,
    val loginMechanism: LoginMechanism?
)
