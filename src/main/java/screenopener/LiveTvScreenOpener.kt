package screenopener

import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.LastSelectedChannel
import app.legacy.navigation.NavigationOpener
import app.legacy.navigation.OpenerArgs
import de.ixviren.mobile.app.live.LaunchMenuHolder
import de.ixviren.mobile.app.live.OneShotFlag

/**
 * Opens the Live TV screen on a channel. The live tab is selected by the caller (DeeplinkHandler
 * selects the tab of the graph it matched); the opener hands the live screen what to show: the
 * channel it starts on, whether its programme guide opens by itself and the menu it was launched
 * from.
 */
class LiveTvScreenOpener(
    private val lastSelectedChannelStore: FavoriteChannelsContentHost,
    private val epgAutoDisplayStore: OneShotFlag,
    private val launchMenuHolder: LaunchMenuHolder,
) : NavigationOpener<OpenerArgs.LiveTvScreenOpenerArgs> {

    override fun open(params: OpenerArgs.LiveTvScreenOpenerArgs) {
        lastSelectedChannelStore.lastSelectedChannel = LastSelectedChannel(params.channelId)
        epgAutoDisplayStore.setFlag(params.epgAutoDisplayNeeded)
        params.launchMenu?.let(launchMenuHolder::selectMenu)
    }
}
