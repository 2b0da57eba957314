package player.pip

import androidx.lifecycle.ViewModel
import playback2.PlaybackViewModel

/**
 * The player of the playback screen when a downloaded video plays (the playback service asked for the
 * offline mode): PlaybackSourceFactory creates it instead of the streaming presenter.
 */
interface PipPlayerController : PlaybackViewModel {

    interface Factory {
        fun create(viewModel: ViewModel): PipPlayerController
    }
}
