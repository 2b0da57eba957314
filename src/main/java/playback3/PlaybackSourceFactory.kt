/*
 * Picks the PlaybackViewModel factory: a non-null PlaybackService state selects the
 * PipPlayerController factory, otherwise the PlaybackPresenter factory.
 */
package playback3

import androidx.lifecycle.ViewModel
import player.pip.PipPlayerController
import playback2.PlaybackViewModel
import playback2.PlaybackViewModelFactory
import app.playback2.PlaybackService

class PlaybackSourceFactory(
  private val factory: PlaybackPresenter.Factory,
  private val offlineFactory: PipPlayerController.Factory,
  private val playbackService: PlaybackService
) :
  PlaybackViewModelFactory {
  override fun create(viewModel: ViewModel): PlaybackViewModel {
    // Read once at creation, so later state changes don't alter the choice for this ViewModel.
    val inNestedPlayback = playbackService.state.value != null
    return when {
      inNestedPlayback -> offlineFactory.create(viewModel)
      else -> factory.create(viewModel)
    }
  }
}
