package app.di2

import routing.Navigator
import servicelocator.ServiceLocator

/** The registration wall's services (de.ixviren.mobile.app.navigation.regwall): its navigator. */
internal fun ServiceLocator.registerRegWallServices() {
    registerLazyFactory(Navigator::class.java) { Navigator() }
}
