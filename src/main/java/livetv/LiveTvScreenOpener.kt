package livetv

import app.legacy.navigation.NavigationOpener
import app.legacy.navigation.OpenerArgs

/**
 * Opens the Live TV screen on a channel; the same opener the legacy router takes.
 */
typealias LiveTvScreenOpener = NavigationOpener<OpenerArgs.LiveTvScreenOpenerArgs>
