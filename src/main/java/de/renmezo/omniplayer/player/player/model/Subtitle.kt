package de.renmezo.omniplayer.player.player.model

import androidx.annotation.Keep

/**
 * Represents a subtitle option.
 */
@Keep
data class Subtitle(
    /**
     * The identifier of this subtitle.
     */
    val id: String?,

    /**
     * The subtitle label for display.
     */
    val label: String?,

    /**
     * The subtitle language.
     */
    val language: String?
)
