package screenopener

import app.legacy.navigation.NavigationOpener
import app.legacy.navigation.OpenerArgs
import de.ixviren.mobile.app.live.LiveTabEvents

/**
 * Opens a sub-home (films, series, sport, news, accessible content) as a tab of the discover
 * screen. The discover tab is selected by the caller (DeeplinkHandler selects the tab of the
 * graph it matched); the discover pager picks the page whose title or path it is given.
 */
class SubHomeScreenOpener(
    private val discoverTabSelector: LiveTabEvents,
) : NavigationOpener<OpenerArgs.SubHomeOpenerArgs> {

    override fun open(params: OpenerArgs.SubHomeOpenerArgs) {
        discoverTabSelector.emitTab(params.subHomePath)
    }
}
