/*
 * Value holding a subtitle's nullable id, label and language, kept from shrinking.
 */
package de.renmezo.omniplayer.omniplayer.player.model

import androidx.annotation.Keep

@Keep
data class Subtitle(
	val id: String?,
	val label: String?,
	val language: String?
)
