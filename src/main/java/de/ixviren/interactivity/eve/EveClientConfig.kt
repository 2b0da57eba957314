/*
 * Groups the client settings; only initialMiraToken may be null.
 */
package de.ixviren.interactivity.eve

data class EveClientConfig(
    val initialMiraToken: String?,
    val url: String,
    val accessKeyOverride: String,
    val videoPlaybackToken: String,
)
