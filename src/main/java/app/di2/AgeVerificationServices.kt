package app.di2

import ageverification.AgeVerificationCoordinator
import ageverification.PinStateHolder
import android.content.Context
import app.pelnefen.ui.VerificationScreenFactory
import servicelocator.ServiceLocator
import tracking.EventTracker

/**
 * The age verification screens (not old enough, PIN setup, PIN entry) that an age-restricted
 * download or playback asks for: [AgeVerificationCoordinator], with a PIN input state of its own.
 */
internal fun ServiceLocator.registerAgeVerificationServices(appContext: Context) {
    registerLazyFactory(VerificationScreenFactory::class.java) { locator ->
        AgeVerificationCoordinator(PinStateHolder(), locator[EventTracker::class.java])
    }
}
