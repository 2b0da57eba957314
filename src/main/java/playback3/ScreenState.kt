/*
 * Models what the playback screen shows, with each state carrying the composable layout to render.
 * ActiveScreenState groups the content, ad and picture-in-picture states apart from the error and
 * loading states. PlayerControlsPresenter.setScreenState reads overlay data only from Content.
 */
package playback3

import app.ui.status.StatusScreen
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.EmptyLayout
import de.ixviren.mobile.ui.widget.LoadingLayout
import playback4.PlaybackAdLayout
import playback4.PlaybackContentLayout

sealed interface ScreenState {
    val layout: ComposableContent

    sealed interface ActiveScreenState : ScreenState {
        data class Content(override val layout: PlaybackContentLayout) : ActiveScreenState
        data class Ad(override val layout: PlaybackAdLayout) : ActiveScreenState

        data object InPipMode : ActiveScreenState {
            /**
             * Shares the single EmptyLayout object rather than creating its own layout.
             */
            override val layout: EmptyLayout = EmptyLayout
        }
    }

    data class PlaybackError(override val layout: StatusScreen) : ScreenState

    data object Loading : ScreenState {
        /**
         * Being a data object, Loading builds this LoadingLayout once and reuses it for every use.
         */
        override val layout: LoadingLayout = LoadingLayout()
    }
}
