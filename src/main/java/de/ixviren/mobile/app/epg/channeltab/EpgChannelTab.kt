/*
 * Defines the EPG channel tabs, each with its position, a stored key, a tracking label and a
 * visible title. Lookup by stored key returns null when no tab matches.
 */
package de.ixviren.mobile.app.epg.channeltab

enum class EpgChannelTab(
    val tabIndex: Int,
    val serializedName: String,
    val trackingListName: String,
    val displayName: String
) {
    ALL_CHANNELS(0, "epg_tab_allchannels", "alle sender", "Alle Sender"),
    PUBLIC_VALUE(1, "epg_tab_public_value", "public-value-sender", "Wertvolle Sender"),
    SPORTS(2, "epg_tab_sports", "sport-sender", "Sport-Sender");

    companion object {
        fun fromSerializedName(serializedName: String): EpgChannelTab? {
            return entries.find { it.serializedName == serializedName }
        }
    }
}
