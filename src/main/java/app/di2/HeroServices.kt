package app.di2

import android.content.Context
import app.coroutines.DispatcherProvider
import app.lanes2.LaneFetcher
import de.ixviren.mobile.app.editorial.view.hero.HeroLaneMapper
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import device2.DevicePlatform
import editorial.lane.HeroLanePresenter
import servicelocator.ServiceLocator
import uihelpers.AdsMarkingGate

/**
 * Registers what the hero lane of the editorial pages is loaded with: the factory of its
 * [HeroLanePresenter], which fetches the lane's covers through the app's [LaneFetcher] and makes
 * them into the hero cards with a [HeroLaneMapper] (images for this device's type, the plus and ads
 * tags by the app's [AdsMarkingGate]).
 */
internal fun ServiceLocator.registerHeroServices(appContext: Context) {
    registerLazyFactory(HeroLanePresenter.Factory::class.java) { locator ->
        val mapper = HeroLaneMapper(
            ImageUrlResolver.create(DevicePlatform.fromContext(appContext).deviceType),
            locator[AdsMarkingGate::class.java],
        )
        HeroLanePresenter.Factory { lane, screenType, scope ->
            HeroLanePresenter(lane, screenType, scope, locator[LaneFetcher::class.java], locator[DispatcherProvider::class.java], mapper)
        }
    }
}
