/*
 * Finds, builds and handles the next-video teaser. The next resource comes from the controls state
 * and the view from the injected provider. A click only forwards the auto-play flag to a store set
 * through setListener, and does nothing until one is set.
 */
package nextvideo

import android.view.View
import android.view.ViewGroup
import app.controls.ControlsState as AdPlaybackState
import app.controls.ControlsAction
import app.controls.ControlsStore
import de.renmezo.oasisplayer.player_api.ContentResource
import player.control.OasisPlayer

public open class NextVideoTeaser(private val nextVideoTeaserItemProvider: TeaserItemProvider) {


    private var listener: ControlsStore? = null

    public open suspend fun getNextResource(state: AdPlaybackState): ContentResource? {
        // For example, playlistIndex 2 yields playlist[3]; a null index or a last-position index
        // yields null.
        return state.playlistIndex?.let { state.playlist.getOrNull(it + 1) }
    }

    public open fun createView(parent: ViewGroup, resource: ContentResource): View {
        return nextVideoTeaserItemProvider.createView(parent.context, resource)
    }

    public open fun onTeaserClicked(contentResource: ContentResource, oasisPlayer: OasisPlayer, isAuto: Boolean) {
        listener?.dispatch(ControlsAction.AutoPlayToggled(isAuto))
    }

    public fun setListener(controlsStore: ControlsStore?) {
        this.listener = controlsStore
    }

}
