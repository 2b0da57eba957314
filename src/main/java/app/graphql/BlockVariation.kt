/*
 * Lists block variations as enum constants, each keeping its own name as rawValue, with UNKNOWN__
 * as the last one.
 */
package app.graphql

import apollo.api.k0_2

enum class BlockVariation(private val rawValue: String) {
    Top10ShortformLive("Top10ShortformLive"),
    GermanysNextTopModel("GermanysNextTopModel"),
    Originals("Originals"),
    BroadcasterVOD("BroadcasterVOD"),
    Top10Categories("Top10Categories"),
    Default("Default"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ is not in this list, so the k0_2 descriptor names only the six other
         * variations.
         */
        val type : k0_2 = k0_2("BlockVariations", listOf("Top10ShortformLive", "GermanysNextTopModel", "Originals", "BroadcasterVOD", "Top10Categories", "Default"))
    }
}
