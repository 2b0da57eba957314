/*
 * Checks that stored JSON for a last-selected channel with no event flag still decodes, and maps
 * to a domain channel with isEventChannel false and its other fields kept.
 */
package de.ixviren.mobile.channels.internal

import app.favorites2.LastSelectedChannel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SerializableLastSelectedChannelTest {

    @Test
    fun storedChannelWithoutEventFlagIsNoEventChannel() {
        val stored = Json.decodeFromString(
            SerializableLastSelectedChannel.serializer(),
            """{"channelId":"c1","isOnDemandChannel":true,"odcVideoId":"v1"}""",
        )

        assertEquals(
            LastSelectedChannel("c1", isOnDemandChannel = true, odcVideoId = "v1", isEventChannel = false),
            stored.toDomainModel(),
        )
    }
}
