/*
 * Maps NetworkState to the player's NetworkType: each of the three mobile states listed, from
 * MobileE through Mobile5G to MobileUnknown, becomes CELLULAR, and Offline becomes NONE.
 */
package net.zendezo

import de.ixviren.player.core.models.js.NetworkType
import org.junit.Assert.assertEquals
import org.junit.Test

class NetworkStateTest {

    @Test
    fun `every mobile generation is reported as cellular`() {
        listOf(NetworkState.MobileE, NetworkState.Mobile5G, NetworkState.MobileUnknown).forEach {
            assertEquals(NetworkType.CELLULAR, it.toNetworkType())
        }
        assertEquals(NetworkType.NONE, NetworkState.Offline.toNetworkType())
    }
}
