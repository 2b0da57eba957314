package app.chromecast2

import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import chromecast2.ChromecastState
import chromecast2.ChromecastView
import chromecast2.ConnectionState
import chromecast2.PlayerAction
import io.reactivex.Observable
import io.reactivex.ObservableSource

class ChromecastButtonController : ChromecastView {
    private val state = ChromecastState(connectionState = ConnectionState.NoDeviceAvailable)

    override fun setupMenu(menu: Menu, itemId: Int) = Unit

    override val value: ChromecastState
        get() = state

    override fun accept(t: PlayerAction) = Unit

    /**
     * The upstream actions are never subscribed, so callers get the same one-item stream as
     * asObservable.
     */
    override fun apply(upstream: Observable<PlayerAction>): ObservableSource<ChromecastState> {
        return asObservable()
    }

    override fun bindMediaRouteButton(mediaRouteButton: MediaRouteButton) = Unit

    override fun asObservable(): Observable<ChromecastState> {
        return Observable.just(value)
    }
}
