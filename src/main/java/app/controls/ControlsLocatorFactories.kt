/*
 * Objects the service locator calls with itself to build controls dependencies. Some pull their
 * own inputs back out of the locator, so ControlsStateStoreFactory needs ControlsStore,
 * CastStateStore, ScreenBreakpointThemeProducer and ControlsEventDispatcher to be obtainable
 * there, and BottomContainerPresenterFactory needs BottomContainerAdapter.
 */
package app.controls

import android.content.Context
import app.adapter.BottomContainerAdapter
import app.recommendations.CastStateStore
import de.renmezo.oasisplayer.oasisui.container.BottomContainerPresenter
import servicelocator.ServiceLocator

/**
 * Factories the controls' service locator calls to build objects on first lookup.
 */
object PlaybackConfigFactory : (ServiceLocator) -> ScreenBreakpointThemeProducer {
    /**
     * The theme producer starts at the SMALL breakpoint and takes its Context from the locator.
     */
    override fun invoke(locator: ServiceLocator): ScreenBreakpointThemeProducer =
        ScreenBreakpointThemeProducer(
            locator.get(Context::class.java), OasisControlsView.ScreenBreakpoint.SMALL
        )
}

object ControlsEventDispatcherFactory : (ServiceLocator) -> ControlsEventDispatcher {
    /**
     * The dispatcher built here is always a new ControlsViewFactory, which takes nothing from the
     * locator.
     */
    override fun invoke(locator: ServiceLocator): ControlsEventDispatcher = ControlsViewFactory()
}

object ControlsStateStoreFactory : (ServiceLocator) -> ControlsStateStore {
    override fun invoke(locator: ServiceLocator): ControlsStateStore = ControlsStateStore(
        locator.get(ControlsStore::class.java),
        locator.get(CastStateStore::class.java),
        locator.get(ScreenBreakpointThemeProducer::class.java),
        locator.get(ControlsEventDispatcher::class.java)
    )
}

object BottomContainerAdapterFactory : (ServiceLocator) -> BottomContainerAdapter {
    override fun invoke(locator: ServiceLocator): BottomContainerAdapter = BottomContainerAdapter()
}

object BottomContainerPresenterFactory : (ServiceLocator) -> BottomContainerPresenter {
    /**
     * The presenter gets its adapter through the locator instead of creating one, so it uses the
     * instance the locator hands out for BottomContainerAdapter.
     */
    override fun invoke(locator: ServiceLocator): BottomContainerPresenter =
        BottomContainerPresenter(locator.get(BottomContainerAdapter::class.java))
}
