/*
 * Builds a controller from the injected factory, passing itself. It exposes the controller's
 * content as the navigator and its events as the state stream.
 */
package de.ixviren.mobile.app.playback

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import playback2.PlaybackViewModelFactory

class PlaybackViewModel @ViewModelInject constructor(
    playbackControllerFactory: PlaybackViewModelFactory
) : ViewModel() {

    private val navigationController = playbackControllerFactory.create(this)

    val navigator = navigationController.content

    val state = navigationController.events

}
