/*
 * Checks how PlayerView's default controls and its keep-screen-on flag respond when an OasisPlayer
 * is attached with setPlayerView and when showDefaultUi is switched.
 */
package de.renmezo.oasisplayer.widget.video

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.control.AdError
import player.control.AdSessionEventListenerHolder
import player.control.OasisPlayer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theDefaultUiIsAddedOnceAndLetsGoOfThePlayerWhenRemoved() {
        val view = PlayerView(activity)
        val player = OasisPlayer(AdError(activity, AdSessionEventListenerHolder("token")))
        player.setPlayerView(view)

        // Turning showDefaultUi on after the player is attached creates controls that are already
        // bound to that player.
        view.showDefaultUi = true
        val controls = view.defaultUi
        assertNotNull(controls)
        assertSame(player, controls!!.oasisPlayer)

        // Setting it to true a second time reuses the existing controls instead of making new
        // ones.
        view.showDefaultUi = true
        assertSame(controls, view.defaultUi)

        // Turning it off removes the controls and clears their player reference, so the removed
        // controls no longer hold the player.
        view.showDefaultUi = false
        assertNull(view.defaultUi)
        assertNull(controls.oasisPlayer)
    }

    @Test
    fun aNewPlayerDropsTheScreenOnOfTheOldOne() {
        val view = PlayerView(activity)
        view.keepScreenOnDuringPlayback = true
        view.keepScreenOn = true

        // Attaching a new player clears keepScreenOn even though keepScreenOnDuringPlayback is
        // true, so a flag left set before the player arrived does not stay on.
        OasisPlayer(AdError(activity, AdSessionEventListenerHolder("token"))).setPlayerView(view)

        assertFalse(view.keepScreenOn)
    }
}
