/*
 * Drives PlayerLifecycleHandler through its phases with one reused exception and watches two
 * outputs: the events the PlayerStateHub emits and the throwables a recording PlayerErrorReporter
 * collects. The order of the handle calls matters. CorePlayerInitialised and Destroy move the
 * handler on, and each CoroutineError is judged by the phase it arrives in.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import app.nonfatal.NonFatalReport
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.PlayerEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import player.errors2.PlayerErrorReporter

/**
 * A failure in one of the player's coroutines becomes an init error before the JS core is up, a player error
 * while it runs, and after the player is destroyed it is only reported.
 */
class PlayerLifecycleHandlerTest {
    @Test
    fun coroutineFailuresAreRoutedByThePlayersLifecycle() = runBlocking {
        val hub = PlayerStateHub()
        // Both reporter methods add to this list, so a route through either would show in the last
        // assertion. report adds the NonFatalReport itself as a Throwable, which is why that
        // assertion reads its cause.
        val reported = mutableListOf<Throwable>()
        val reporter = object : PlayerErrorReporter {
            override fun report(report: NonFatalReport) { reported += report }
            @Deprecated("Use report instead")
            override fun reportPlayerError(error: Throwable, message: String?) { reported += error }
        }
        val lifecycle = PlayerLifecycleHandler(hub, reporter)
        val failure = IllegalStateException("boom")

        lifecycle.handle(PlayerEvent.CoroutineError(failure))
        // first() suspends until the hub emits, so this line also checks that an event is produced
        // at all.
        val initError = hub.events.first() as PlayerEvent.InitPlayerError
        assertSame(failure, initError.cause)
        assertEquals(InitErrorType.UnknownError, initError.errorType)

        lifecycle.handle(PlayerEvent.NativeToNativePlayerEvent.CorePlayerInitialised)
        lifecycle.handle(PlayerEvent.CoroutineError(failure))
        val playerError = hub.events.first() as PlayerEvent.BeldaToPlayerEvent.Error
        assertSame(failure, playerError.throwable)
        // While the player runs, the failure goes to the hub and nothing has reached the reporter
        // yet.
        assertEquals(emptyList<Throwable>(), reported)

        lifecycle.handle(PlayerEvent.JsToNativePlayerEvent.Destroy)
        lifecycle.handle(PlayerEvent.CoroutineError(failure))
        // After Destroy the hub stays silent: with 100 ms and no event, withTimeoutOrNull returns
        // null.
        assertNull(withTimeoutOrNull(100) { hub.events.first() })
        // single() also checks that the three failures gave rise to exactly one report.
        assertSame(failure, reported.single().cause)
    }
}
