/*
 * Holds a URL plus a username and password, either of which may be null.
 */
package app.pelrarex

data class TopShotConfig(
    val url: String,
    val username: String?,
    val password: String?
)
