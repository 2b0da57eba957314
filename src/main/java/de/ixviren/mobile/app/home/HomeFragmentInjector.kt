/*
 * Fills HomeFragment's injected fields straight from the ServiceLocator, with no generated
 * component.
 */
package de.ixviren.mobile.app.home

import app.radio.RadioPlayer
import radio.RadioPlayerStateProvider
import resume.ResumeManager
import servicelocator.ServiceLocator
import startup.StartTimeMeasures

/** Sets [HomeFragment]'s injected members from the app's services. */
internal object HomeFragmentInjector {
    fun inject(fragment: HomeFragment, services: ServiceLocator) {
        fragment.startTimeMeasures = services[StartTimeMeasures::class.java]
        fragment.resumeManager = services[ResumeManager::class.java]
        // A new RadioPlayerStateProvider wraps the shared RadioPlayer on every inject call.
        fragment.radioPlayerStateProvider = RadioPlayerStateProvider(services[RadioPlayer::class.java])
    }
}
