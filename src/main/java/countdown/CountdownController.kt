/*
 * Sets up a countdown from the first transition of type "interactionDuration", then runs it on a
 * CountdownView with an optional sound and calls onFinished when the view's completionSubject
 * emits. configure must run before showCountdown, since showCountdown only starts when showTimer
 * is true and endTime is set. onFinished must be assigned before the countdown ends. release stops
 * the sound and drops the subscription.
 */
package countdown

import android.content.Context
import androidx.core.view.isVisible
import audio.BackgroundMusicPlayer
import de.ixviren.interactivity.eve.model.TransitionJson
import de.ixviren.interactivity.eve.step.video.box.CountdownView
import io.reactivex.disposables.Disposable

class CountdownController {

    private var endTime: Int? = null
    private var showTimer = false
    private var disposable: Disposable? = null

    private var countdownPlayer: BackgroundMusicPlayer? = null
    lateinit var onFinished: () -> Unit

    var waitForTimer = false
        private set

    // Only the first configuration that found an interaction duration takes effect.
    fun configure(transitions: List<TransitionJson>, context: Context) {
        // If a matching transition has a null end, endTime stays null and a later call can still
        // configure.
        val json = if (endTime == null) {
            transitions.firstOrNull { it.type == "interactionDuration" } ?: return
        } else return
        endTime = json.end
        showTimer = json.showTimer
        waitForTimer = json.waitForTimer
        json.countdownSound?.url?.let {
            countdownPlayer?.stop()
            countdownPlayer?.release()
            countdownPlayer = BackgroundMusicPlayer(context, it, true)
        }
    }

    internal fun showCountdown(countdown: CountdownView) {
        // With showTimer true but no endTime, the view is shown but never started.
        countdown.isVisible = showTimer
        if (showTimer) {
            endTime?.let { endTime ->
                countdownPlayer?.start()
                countdown.start(endTime)
                countdown.isVisible = true
                disposable = countdown.completionSubject.subscribe(::onCountdownEnd)
            }
        }
    }

    /**
     * Any emitted value, true or false, ends the countdown and triggers onFinished.
     */
    private fun onCountdownEnd(@Suppress("UNUSED_PARAMETER") completed: Boolean) {
        countdownPlayer?.stop()
        countdownPlayer?.release()
        onFinished()
    }

    fun release() {
        countdownPlayer?.stop()
        countdownPlayer?.release()
        countdownPlayer = null

        disposable?.dispose()
    }
}
