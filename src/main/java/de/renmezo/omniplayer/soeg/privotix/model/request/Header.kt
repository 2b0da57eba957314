/*
 * JWT header values where callers supply only kid, while alg and typ use defaults.
 */
package de.renmezo.omniplayer.soeg.privotix.model.request

import androidx.annotation.Keep

@Keep
internal data class Header(
    val kid: String,
    val alg: String = "HS256",
    val typ: String = "JWT"
)
