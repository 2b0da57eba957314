/*
 * Checks that DeviceVolumeReader, when invoked, makes its player calls on the main dispatcher's
 * thread. The fake AppDispatchers maps main and immediate to a thread named "player", and default
 * and io to a thread named "io". A reflective Player proxy records the thread of every call. It
 * answers true to isCommandAvailable and 7 to every other method.
 */
package app.player.mapping

import android.app.Application
import androidx.media3.common.Player
import app.coroutines2.AppDispatchers
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Where the device volume is read from the player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceVolumeReaderTest {
    @Test
    fun deviceVolumeIsReadOnThePlayersThread() = runBlocking {
        val main = Executors.newSingleThreadExecutor { Thread(it, "player") }.asCoroutineDispatcher()
        val io = Executors.newSingleThreadExecutor { Thread(it, "io") }.asCoroutineDispatcher()
        val dispatchers = object : AppDispatchers {
            override fun mainDispatcher() = main
            override fun defaultDispatcher() = io
            override fun immediateDispatcher() = main
            override fun ioDispatcher() = io
        }
        val threads = mutableListOf<String>()
        val player = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, method, _ ->
            threads += Thread.currentThread().name
            if (method.name == "isCommandAvailable") true else 7
        } as Player

        assertEquals(7, DeviceVolumeReader(dispatchers, player)())
        // Two "player" entries mean that both the command check and the volume read ran on the
        // main thread. An "io" entry would fail the test.
        assertEquals(listOf("player", "player"), threads)
        main.close()
        io.close()
    }
}
