/*
 * Starts an ad session by launching two coroutines in the given scope: one initializes the ad SDK
 * through the controller under a timeout, and the other waits the same time for a pre-roll ad
 * resource. The caller's callback is stored in a field. The success and failure paths fetch it
 * through takeListener, which clears it, so only the first outcome reaches the caller. start
 * cancels any earlier session before it begins, and stop releases the controller and then cancels.
 */
package ads.player

import ads.player.AdPlaybackDefaults.SESSION_START_TIMEOUT_DEFAULT_VALUE
import ads4.AdResource
import de.ixviren.omniplayer.api.ContentResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Utility class to start ad session with automatic timeout handling.
 *
 * @param controller See [AdSessionManager].
 * @param sessionStartTimeout Time in milliseconds to wait for pre-roll response.
 *
 * If no pre-roll response is received within this time window, [AdSessionCallback.onSessionFailed] is called
 * with reason [AdSessionFailureReason.PRE_ROLL_RESPONSE_TIMEOUT].
 **/
public class AdSessionStarter(private val controller: AdSessionManager, private val sessionStartTimeout: Long = SESSION_START_TIMEOUT_DEFAULT_VALUE,  private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)) {

    /**
     * Coroutine running SDK initialization; it is set back to null after each cancel, so a later
     * cancel does nothing.
     */
    private var sessionJob: Job? = null
    private var preRollTimeoutJob: Job? = null

    /**
     * Set by start and cleared by takeListener once an outcome is reported; onAdResourceReceived
     * reads it without clearing it.
     */
    private var listener: AdSessionCallback? = null

    /**
     * Start ad session.
     *
     * See [AdSessionCallback] for session start result callbacks.
     *
     * @param listener Ad session start callbacks.
     **/
    public fun start(listener: AdSessionCallback){
        // Cancelling first stops an earlier timeout coroutine from reporting a failure to the new
        // callback.
        cancelSession()

        this@AdSessionStarter.listener = listener

        // The pre-roll listener is registered before the init coroutine is launched.
        startPreRollTimeout()
        startSessionTimeout()
    }

    /**
     * Stop ad session and release player resources.
     **/
    public fun stop() {
        controller.release()
        cancelSession()
    }

    @Suppress("unused")
    public suspend fun startSession(contentResource: ContentResource, entitlementToken: String) = controller.startAdSession(contentResource, entitlementToken)

    private fun cancelSession() {
        cancelPreRollTimeout()

        sessionJob?.cancel()
        sessionJob = null
    }

    private fun cancelPreRollTimeout() {
        controller.stopListening()

        preRollTimeoutJob?.cancel()
        preRollTimeoutJob = null
    }

    /**
     * Reads and clears the callback atomically, so whichever outcome path calls first gets it and
     * every later call gets null.
     */
    private fun takeListener(): AdSessionCallback? = synchronized(this) {
        listener.also { listener = null }
    }

    private fun startPreRollTimeout() {
        preRollTimeoutJob?.cancel()

        // Only onAdResourceReceived sets this flag; a pre-roll response instead cancels the
        // timeout job.
        var responseIsReceived = false

        val listener = object : PreRollListener {

            override fun onPreRollResponse() {
                // Cancelling the timer before reporting keeps the timeout coroutine from also
                // reporting a failure for the same start.
                cancelPreRollTimeout()
                takeListener()?.onSessionStarted()
            }

            override fun onAdResourceReceived(adResource: AdResource) {
                responseIsReceived = true
                // Forwards without clearing the callback, so several resources can be delivered
                // and onSessionStarted can still follow.
                this@AdSessionStarter.listener?.onAdResourceReceived(adResource)
            }
        }

        controller.addListener(listener)

        // With the default 10_000 ms, if no resource arrives within 10 s, SDK init is cancelled
        // and the callback receives PRE_ROLL_RESPONSE_TIMEOUT.
        preRollTimeoutJob = scope.launch{
            delay(sessionStartTimeout)
            if (!responseIsReceived){
                controller.stopListening()

                sessionJob?.cancel()
                sessionJob = null
                takeListener()?.onSessionFailed(AdSessionFailureReason.PRE_ROLL_RESPONSE_TIMEOUT)
            }
        }
    }

    private fun startSessionTimeout() {

        // If init runs past sessionStartTimeout, withTimeout throws, and the catch ends the job
        // without calling the callback.
        sessionJob = scope.launch {
            try {
                withTimeout(sessionStartTimeout) {
                    controller.initAdSdk()
                        .onFailure {
                            // Pre-roll waiting stops before reporting, so the timer cannot send a
                            // second failure.
                            cancelPreRollTimeout()
                            takeListener()?.onSessionFailed(AdSessionFailureReason.SESSION_START_FAIL)
                        }
                }
            } catch (e: Throwable) { }
        }
    }
}
