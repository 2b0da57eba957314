package app.di2

import android.content.Context
import app.catalog.PersonalizationRepository
import app.session2.UserManager
import de.ixviren.mobile.app.personalization.PersonalizationSelectionManager
import featureflags.FeatureFlags
import personalization.PersonalizationInteractor
import servicelocator.ServiceLocator
import uihelpers.AdsMarkingGate
import uihelpers.IntegerEventSource

/**
 * Registers what the bookmark, start-personalisation and sports-selection lanes are injected with:
 * one [PersonalizationSelectionManager] holds the sports selections the lane and the selection
 * screens share, saved through the [PersonalizationInteractor] to the content API; one
 * [IntegerEventSource] carries the hero lane's vibrant colour to the lanes below it; the
 * [AdsMarkingGate] decides whether covers show the "with ads" tag.
 */
internal fun ServiceLocator.registerPersonalisationServices(appContext: Context) {
    registerLazyFactory(PersonalizationRepository::class.java) { locator ->
        PersonalizationRepository(locator[apollo.ApolloClient::class.java])
    }
    registerLazyFactory(PersonalizationInteractor::class.java) { locator ->
        PersonalizationInteractor(locator[PersonalizationRepository::class.java])
    }
    registerLazyFactory(PersonalizationSelectionManager::class.java) { locator ->
        PersonalizationSelectionManager(locator[PersonalizationInteractor::class.java])
    }
    registerLazyFactory(IntegerEventSource::class.java) { IntegerEventSource() }
    registerLazyFactory(AdsMarkingGate::class.java) { locator ->
        AdsMarkingGate(locator[FeatureFlags::class.java], locator[UserManager::class.java])
    }
}
