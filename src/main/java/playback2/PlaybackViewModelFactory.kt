/*
 * Single-method interface that makes a PlaybackViewModel from a ViewModel, so a lambda can
 * implement it.
 */
package playback2

import androidx.lifecycle.ViewModel

fun interface PlaybackViewModelFactory {
    fun create(viewModel: ViewModel): PlaybackViewModel
}
