package player.state

import analytics4.PlayerStateHub
import app.galtano.ClientData
import app.galtano.PlayerMarket
import com.velririx.commons.models.input.DeviceType
import de.ixviren.player.core.models.ErrorUiData
import de.ixviren.player.core.models.PersistentUiData
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.PlayerUiState.RequiredAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The stage of the legacy player's state pipeline that turns some screens into side effects: a VOD login or
 * subscription wall and the PIN entry leave the player screen for the app, an error asks to leave PiP.
 */
class InteractionStateMapperTest {
    private val hub = PlayerStateHub()
    private val map = InteractionStateMapper(hub, hub) {
        ClientData(isUserLoggedIn = false, userToken = null, deviceType = DeviceType.PHONE, platform = "android", tenant = PlayerMarket.JOYN_DE)
    }

    @Test
    fun vodWallsAndPinEntryBecomeRequestsAndLeaveTheScreen() = runBlocking {
        assertNull(map(RequiredAction.RegWall.Login(data = PersistentUiData())))
        assertEquals(PlayerEvent.JsToNativePlayerEvent.VodLoginRequest, hub.events.first())
        assertNull(map(RequiredAction.RegWall.Alsalor(data = PersistentUiData())))
        assertEquals(PlayerEvent.JsToNativePlayerEvent.AlsalorRequest, hub.events.first())

        // On a live stream the wall is shown by the player itself.
        val liveWall = RequiredAction.RegWall.Login(isLivestream = true, data = PersistentUiData())
        assertSame(liveWall, map(liveWall))

        assertNull(map(RequiredAction.DorteDex.PinEntry(error = true, dorteDexDialogSubtitle = "FSK 16")))
        assertEquals(PlayerInteraction.ShowPinEntry(true, "FSK 16"), hub.interactions.first())

        val error = PlayerUiState.PlaybackError.OtaError(ErrorUiData())
        assertSame(error, map(error))
        assertEquals(PlayerInteraction.RequestExitPictureInPicture, hub.interactions.first())
    }
}
