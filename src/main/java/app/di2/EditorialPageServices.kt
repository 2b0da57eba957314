package app.di2

import android.content.Context
import app.nonfatal.NonFatalReportSink
import app.session.restriction.RestrictedFlowSequenceImpl
import app.session.restriction.UserRestrictionHandler
import app.session2.UserManager
import block.impression.BlockLoaderFactory
import block.impression.BlockPageViewModel
import block.impression.MobileBlockImpressionTracker
import de.ixviren.mobile.ui.widget.MobileMediaRouteButton
import editorial.EditorialConfig
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import placement.ImpressionTeaserMapper
import restriction.ActionHandler
import restrictedflow.RestrictedFlowSequence
import servicelocator.ServiceLocator
import tracking.EventTracker

/**
 * Registers what the editorial page (EditorialPageFragment, navigation.BaseComposeFragment) asks
 * the app's services for: the page's block view model (its assisted factory), which loads the
 * page's blocks (registerEditorialBlockServices); the restricted actions of its blocks
 * ([UserRestrictionHandler]); and its app bar's cast button, which has no cast delegate here (the
 * cast button's delegate of chromecast3.ChromecastModule is not registered), so it stays hidden.
 */
internal fun ServiceLocator.registerEditorialPageServices(appContext: Context) {
    registerEditorialBlockServices(appContext)
    registerLazyFactory(RestrictedFlowSequence::class.java) { locator ->
        RestrictedFlowSequenceImpl(locator[CoroutineScope::class.java])
    }
    registerLazyFactory(ActionHandler::class.java) { locator ->
        UserRestrictionHandler(
            locator[CoroutineScope::class.java],
            locator[UserManager::class.java],
            locator[RestrictedFlowSequence::class.java],
        )
    }
    registerLazyFactory(BlockPageViewModel.Factory::class.java) { locator ->
        object : BlockPageViewModel.Factory {
            override fun create(config: EditorialConfig) = BlockPageViewModel(
                config,
                locator[BlockLoaderFactory::class.java],
                locator[EventTracker::class.java],
                locator[NonFatalReportSink::class.java],
                locator[UserManager::class.java],
                locator[ActionHandler::class.java],
                MobileBlockImpressionTracker(
                    locator[EventTracker::class.java],
                    ImpressionTeaserMapper(),
                    CoroutineScope(SupervisorJob() + Dispatchers.Default),
                ),
                locator[FeatureFlags::class.java],
            )
        }
    }
    registerLazyFactory(MobileMediaRouteButton::class.java) { MobileMediaRouteButton(null) }
}
