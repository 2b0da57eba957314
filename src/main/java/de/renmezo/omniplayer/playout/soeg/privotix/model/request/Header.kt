package de.renmezo.omniplayer.playout.soeg.privotix.model.request

import androidx.annotation.Keep

/**
    Header of jwt
    "alg" - the hashing algorithm
    "typ" - the type of the token
    "kid" - the key id
 */
@Keep
data class Header(
        val kid: String,
        val alg: String = "HS256",
        val typ: String = "JWT"
)
