/*
 * Checks the order of ClientActivationController's callbacks: a second activate adds nothing, and
 * disconnecting an active client reports deactivated and then disconnected.
 */
package lifecycle

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playback2.PlaybackOwner

@RunWith(RobolectricTestRunner::class)
class ClientActivationControllerTest {
    private val calls = mutableListOf<String>()
    private val controller = ClientActivationController(
        owner = object : PlaybackOwner {
            override val ownerId = "player-1"

            override fun defaultLabel() = "Player"
        },
        onActivated = { calls += "activated" },
        onDeactivated = { calls += "deactivated" },
        onDisconnected = { calls += "disconnected" },
    )

    @Test
    fun activationRunsOnceAndDisconnectingAnActiveClientDeactivatesItFirst() {
        controller.activate()
        controller.activate()
        controller.disconnect()
        // The disconnect has already deactivated the client, so no second deactivated is recorded.
        controller.deactivate()

        assertEquals(listOf("activated", "deactivated", "disconnected"), calls)
    }
}
