/*
 * Hosts playback and turns view model events into window actions: closing the task, entering or
 * updating picture-in-picture, bringing itself to the front, opening URIs and scheduling
 * reminders. Lifecycle changes and picture-in-picture mode changes flow the other way, as
 * PipAction values pushed onto the navigator's items. Picture-in-picture calls go through
 * runPipAction, which turns failures into ActionFailed actions instead of throwing. The companion
 * keeps the task id while the activity is resumed, so other code can read it through taskId.
 */
package de.ixviren.mobile.app.playback

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import app.eventsink.observeEvents
import app.foreground.observeLifecycle
import app.reminder.ReminderScheduler
import browser.UriConsumer
import de.ixviren.mobile.cmp.CmpController
import playback2.ActionFailed
import playback2.CloseClicked
import playback2.ExpandClicked
import playback2.ModeChanged
import playback2.PipAction
import de.ixviren.mobile.playback.PlaybackActivityEvent
import device2.isAtLeastO
import javax.inject.Inject

class PlaybackActivity : Hilt_PlaybackActivity() {

    @Inject
    lateinit var browser: UriConsumer

    @Inject
    lateinit var cmpHandler: CmpController

    @Inject
    lateinit var reminderActionDispatcher: ReminderScheduler

    private val viewModel by viewModels<PlaybackViewModel>()

    private fun onEvent(event: PlaybackActivityEvent) {
        when (event) {
            PlaybackActivityEvent.Close -> finishAndRemoveTask()

            is PlaybackActivityEvent.EnterPip ->
                runPipAction { enterPictureInPictureMode(event.params.build()) }

            is PlaybackActivityEvent.SetParams ->
                if (isInPictureInPictureMode) {
                    // Params are applied only while already in picture-in-picture. Outside that
                    // mode the event is dropped.
                    runPipAction { setPictureInPictureParams(event.params.build()) }
                }

            is PlaybackActivityEvent.ReturnToApp ->
                if (isInPictureInPictureMode) {
                    // The reorder-to-front flag brings an already running instance of this
                    // activity forward instead of stacking a new one.
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                }

            is PlaybackActivityEvent.OpenUri ->
                browser.accept(Uri.parse(event.value))

            is PlaybackActivityEvent.ReminderAction ->
                reminderActionDispatcher.schedule(event.value)
        }
    }

    @Composable
    override fun Content() {
        // Routes each event from the view model's state to onEvent.
        observeEvents(viewModel.state, ::onEvent)
        viewModel.navigator.Content(modifier = Modifier.fillMaxSize())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cmpHandler.initializeWebView()
        reminderActionDispatcher.registerPermissionLauncher()
        // Every lifecycle event is forwarded first. Then ON_RESUME records this task id and
        // ON_DESTROY clears it, so taskId reads null after destruction.
        observeLifecycle { event ->
            pushAction(PipAction.LifecycleChanged(event))
            when (event) {
                Lifecycle.Event.ON_RESUME -> lastTaskId = this.taskId
                Lifecycle.Event.ON_DESTROY -> lastTaskId = null
                else -> Unit
            }
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        pushAction(ModeChanged(isInPictureInPictureMode))
        // Leaving picture-in-picture while the lifecycle is only CREATED is handled as a close and
        // ends the task. At STARTED or above it is handled as an expand. In any other state only
        // ModeChanged is pushed.
        if (!isInPictureInPictureMode) {
            when {
                lifecycle.currentState == Lifecycle.State.CREATED -> {
                    pushAction(CloseClicked)
                    finishAndRemoveTask()
                }
                lifecycle.currentState >= Lifecycle.State.STARTED -> pushAction(ExpandClicked)
            }
        }
    }

    /**
     * Runs the action only where isAtLeastO holds. Any throwable from it, or a call on an older
     * device, becomes an ActionFailed action instead of propagating.
     */
    private fun runPipAction(action: () -> Unit) {
        if (isAtLeastO) {
            try {
                action()
            } catch (throwable: Throwable) {
                pushAction(ActionFailed(throwable))
            }
        } else {
            pushAction(
                ActionFailed(
                    IllegalStateException("Received PIP action but device does not support PIP mode.")
                )
            )
        }
    }

    /**
     * Every PiP action, failures included, reaches the view model through the navigator's items.
     */
    private fun pushAction(action: PipAction) {
        viewModel.navigator.items.push(action)
    }

    companion object {
        // Task id of the resumed playback activity, cleared when it is destroyed.
        private var lastTaskId: Int? = null

        val taskId: Int?
            get() = lastTaskId
    }
}
