/*
 * Hosts video playback as a Compose activity that renders whatever content the view model's UI
 * state holds. It forwards orientation, close, lifecycle and picture-in-picture signals to that
 * state. Each input is pushed onto the current UI state's actions through dispatch. The view model
 * answers with one-shot events that onEvent turns into platform calls: orientation requests,
 * finishing the task or entering picture-in-picture. Initialize is dispatched in onCreate before
 * the lifecycle observer is registered, so it comes before every LifecycleChanged action.
 */
package de.ixviren.mobile.playback.internal

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.mobile.playback.internal.PlaybackStateMachine.PlaybackAction
import de.ixviren.mobile.ui.widget.LoadingIndicator
import theme.AppTheme
import events.EventCollector
import effects.CloseEffect
import effects.OrientationEffect
import lifecycleevents.observe
import orientation.MobileOrientationRequester

class PlaybackActivity : ComposeActivity() {
    private val viewModel by viewModels<PlaybackViewModel>()
    /**
     * Must be assigned before an Orientation event arrives, because onEvent reads it and reading
     * an unassigned lateinit property throws.
     */
    lateinit var mobileOrientationRequester: MobileOrientationRequester

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        viewModel.events.EventCollector(::onEvent)

        OrientationEffect { orientation ->
            dispatch(PlaybackAction.Orientation(orientation))
        }

        CloseEffect { dispatch(PlaybackAction.Close) }

        // Copied into a local val so the when below can smart-cast it; a property read through the
        // delegated state can't be smart-cast.
        val content = state.content
        Box(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
            when (content) {
                is PlaybackContent.Loading -> {
                    LoadingIndicator(
                        modifier = Modifier.fillMaxSize()
                    )
                }

                is Video -> {
                    // The player is centered across the full width at 16:9, and the overlay, drawn
                    // after it in the same Box, sits on top pinned to the bottom.
                    content.player(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .aspectRatio(16f / 9f)
                    )

                    content.overlay(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(AppTheme.overlayPadding)
                    )
                }

                is Custom -> {
                    content.view(modifier = Modifier.fillMaxSize())
                }

                is PlaybackContent.Player -> {
                    content.view(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .aspectRatio(16f / 9f)
                    )
                }

                is PlaybackContent.Error -> {
                    // Error content lays itself out and gets no modifier.
                    content.content()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dispatch(PlaybackAction.Initialize(this, viewModel))

        observe(this) { event ->
            dispatch(PlaybackAction.LifecycleChanged(event))
        }
    }


    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        // Reported on the same path dispatch uses, before the resume-or-exit decision below.
        viewModel.uiState.value.actions.push(
            PipModeChanged(isInPictureInPictureMode)
        )

        // Leaving PiP: a stopped activity exits playback, a visible one resumes it.
        if (!isInPictureInPictureMode) {
            when {
                // CREATED matches here, STARTED or RESUMED fall to the next branch, and any other
                // state matches neither, so nothing is dispatched.
                lifecycle.currentState == Lifecycle.State.CREATED -> {
                    dispatch(ExitPlayback)
                    finishAndRemoveTask()
                }
                lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> {
                    dispatch(ResumePlayback)
                }
            }
        }
    }

    private fun onEvent(event: PlaybackEvent) {
        when (event) {
            is PlaybackEvent.Orientation -> mobileOrientationRequester.request(event.orientation)
            PlaybackEvent.Close -> finishAndRemoveTask()
            is PlaybackEvent.PictureInPicture -> {
                // enterPictureInPictureMode with params exists only from API 26, so on older
                // devices the event is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    enterPictureInPictureMode(event.params)
                }
            }
        }
    }

    /**
     * Reads uiState.value at call time, so each action goes to whichever state is current.
     */
    private fun dispatch(action: PlaybackAction) {
        viewModel.uiState.value.actions.push(action)
    }
}
