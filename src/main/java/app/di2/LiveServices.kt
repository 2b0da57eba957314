package app.di2

import android.content.Context
import live.discovery.ui.ClickTrigger
import live.discovery.ui.SharedClickTrigger
import servicelocator.ServiceLocator

/** Registers what the live TV tab's page (LiveDiscoveryFragment, LiveDiscoveryViewModel) asks the app's services for. */
internal fun ServiceLocator.registerLiveServices(appContext: Context) {
    // One trigger for the app: the screen that asks for the transition to live TV and the live page share it.
    registerLazyFactory(ClickTrigger::class.java) { SharedClickTrigger() }
}
