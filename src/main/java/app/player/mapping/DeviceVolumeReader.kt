package app.player.mapping

import app.coroutines2.AppDispatchers
import app.core.app.LogConfigBuilder
import androidx.media3.common.Player as Player2
import kotlinx.coroutines.withContext

class DeviceVolumeReader(
    private val dispatchers: AppDispatchers,
    val player: Player2,
) : suspend () -> Int {
    /**
     * Runs on the main dispatcher, the player's thread, and returns -1 when the player does not
     * offer the device-volume command.
     */
    override suspend fun invoke(): Int = withContext(dispatchers.mainDispatcher()) {
        when {
            player.isCommandAvailable(COMMAND_GET_DEVICE_VOLUME) -> {
                player.deviceVolume
            }

            else -> -1
        }.also {
            LogConfigBuilder.enableUi().build()
        }
    }

    internal companion object {
        private const val COMMAND_GET_DEVICE_VOLUME = 23
    }
}
