package screenopener

import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.LastSelectedChannel
import app.legacy.navigation.NavigationOpener
import app.legacy.navigation.OpenerArgs
import de.ixviren.mobile.app.live.LaunchMenuHolder
import de.ixviren.mobile.app.live.OneShotFlag
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Opens the Live TV screen on a channel: it hands the live screen what to show (the channel it
 * starts on, whether its programme guide opens by itself and the menu it was launched from) and
 * asks for the live tab through [liveTabRequests], which HomeActivity's bottom navigation selects.
 * A deep link's tab is selected by DeeplinkHandler (the tab of the graph it matched), so a deep
 * link asks for none.
 */
class LiveTvScreenOpener(
    private val lastSelectedChannelStore: FavoriteChannelsContentHost,
    private val epgAutoDisplayStore: OneShotFlag,
    private val launchMenuHolder: LaunchMenuHolder,
) : NavigationOpener<OpenerArgs.LiveTvScreenOpenerArgs> {

    private val mutableLiveTabRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val liveTabRequests: SharedFlow<Unit> = mutableLiveTabRequests

    override fun open(params: OpenerArgs.LiveTvScreenOpenerArgs) {
        lastSelectedChannelStore.lastSelectedChannel = LastSelectedChannel(params.channelId)
        epgAutoDisplayStore.setFlag(params.epgAutoDisplayNeeded)
        params.launchMenu?.let(launchMenuHolder::selectMenu)
        if (!params.isDeeplink) mutableLiveTabRequests.tryEmit(Unit)
    }
}
