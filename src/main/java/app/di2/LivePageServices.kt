package app.di2

import android.content.Context
import app.localization.Localization
import de.ixviren.mobile.app.live.ChannelTabStore
import preferences.PreferencesProvider
import servicelocator.ServiceLocator
import ui.zalvalor.StringResourceProvider

/**
 * The live page's services (de.ixviren.mobile.app.live.LivePage with its EPG list EpgNowView and the favourite
 * channels sheet): the EPG's last selected channel tab, kept in the preferences, and the sheet's texts.
 */
internal fun ServiceLocator.registerLivePageServices(appContext: Context) {
    registerLazyFactory(ChannelTabStore::class.java) { locator ->
        ChannelTabStore(locator[PreferencesProvider::class.java])
    }
    registerLazyFactory(Localization::class.java) {
        Localization(StringResourceProvider(appContext))
    }
}
