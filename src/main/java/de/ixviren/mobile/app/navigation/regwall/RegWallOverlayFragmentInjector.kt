/*
 * RegWallBaseFragment.onAttach calls this for the overlay screen, and it copies the navigator and
 * the Chromecast view from the app's service locator into the fragment's fields.
 */
package de.ixviren.mobile.app.navigation.regwall

import chromecast2.ChromecastView
import routing.Navigator
import servicelocator.ServiceLocator

/** Sets [RegWallOverlayFragment]'s injected members from the app's services. */
internal object RegWallOverlayFragmentInjector {
    fun inject(fragment: RegWallOverlayFragment, services: ServiceLocator) {
        fragment.navigator = services[Navigator::class.java]
        fragment.chromecastInteractor = services[ChromecastView::class.java]
    }
}
