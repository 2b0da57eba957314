/*
 * Holds a single colour as a Long, with a fixed default.
 */
package de.ixviren.player.core.models

data class PersistentUiData(
    val vibrantColor: Long = 0xFFBEBEBE
)
