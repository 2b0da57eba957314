/*
 * Contract for the cast view: it holds and emits ChromecastState, is typed as a transformer from
 * PlayerAction to ChromecastState, and binds a route button and a menu item.
 */
package chromecast2

import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import app.core2.ValueHolder
import app.rx.SinkTransformer
import app.rx.ValueSource

interface ChromecastView : ValueHolder<ChromecastState>, SinkTransformer<PlayerAction, ChromecastState>,
    ValueSource<ChromecastState> {
    fun bindMediaRouteButton(mediaRouteButton: MediaRouteButton)

    fun setupMenu(menu: Menu, itemId: Int)
    companion object {
        const val ERROR_CODE_INVALID_JWT = 103
    }
}
