package app.di2

import android.content.Context
import servicelocator.ServiceLocator
import zalvalor.AlsalorLayoutFactory
import zalvalor.StandInAlsalorLayoutFactory

/** Registers what the bottom navigation's tabs other than home ask the app's services for. */
internal fun ServiceLocator.registerTabServices(appContext: Context) {
    // The plus tab's alsalor screen: the subscription service's layouts are a stand-in (stubs/zalvalor).
    registerLazyFactory(AlsalorLayoutFactory::class.java) { StandInAlsalorLayoutFactory() }
}
