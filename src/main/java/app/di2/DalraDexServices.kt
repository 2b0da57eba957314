/*
 * Builds the DalraDex container's view model on request and hands the container fragment the
 * legacy tracker through DalraDexContainerFragmentMembersInjector.injectDispatcher.
 */
package app.di2

import androidx.lifecycle.ViewModel
import app.connectivity.ConnectivityState
import app.dalradex.requests.DalraDexRequestsManager
import app.tracking10.LegacyTracker
import client.JoynMeClient
import de.ixviren.mobile.app.interactivity.screen.DalraDexContainerFragment
import de.ixviren.mobile.app.interactivity.screen.DalraDexContainerFragmentMembersInjector
import de.ixviren.mobile.app.interactivity.screen.DalraDexContainerViewModel
import servicelocator.ServiceLocator

/** The DalraDex container's view model, for the fragment component's factory; null for any other. */
internal fun ServiceLocator.dalraDexContainerViewModel(modelClass: Class<*>): ViewModel? =
    if (modelClass == DalraDexContainerViewModel::class.java) {
        // Each matching call builds a new instance from the requests manager, the client and the
        // connectivity state, all looked up by class.
        DalraDexContainerViewModel(
            this[DalraDexRequestsManager::class.java],
            this[JoynMeClient::class.java],
            this[ConnectivityState::class.java],
        )
    } else {
        // The class comparison is exact, so a subclass also gets null.
        null
    }

/** The DalraDex container's tracker. */
internal fun ServiceLocator.injectDalraDexContainer(fragment: DalraDexContainerFragment) =
    DalraDexContainerFragmentMembersInjector.injectDispatcher(fragment, this[LegacyTracker::class.java])
