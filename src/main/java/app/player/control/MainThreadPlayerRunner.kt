package app.player.control

import android.os.Looper
import app.model.Player2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A player execution runner that runs the block on the main thread when possible.
 * If the runner is currently called on the main thread, the block will be run immediately,
 * otherwise it will be launched in the player scope.
 */
class MainThreadPlayerRunner(private val playerScope: CoroutineScope) : PlayerBlockRunner {
    override fun run(omniPlayer: Player2, block: Player2.() -> Unit) {
        // On the main thread the block runs synchronously, before run returns; from other threads
        // it runs later, asynchronously.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            block(omniPlayer)
        } else {
            playerScope.launch {
                block(omniPlayer)
            }
        }
    }

    override fun cancel() {
        // Cancels the whole scope, so later off-thread calls never run their block, while
        // main-thread calls still do.
        playerScope.cancel()
    }
}
