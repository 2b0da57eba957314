/*
 * Registers, lazily, the channel overview's loader, two item mappers and a tracking view model
 * factory.
 */
package app.di2

import android.content.Context
import app.coroutines.DispatcherProvider
import app.logtags.PelvetecPromoCardMapper
import app.tracking3.TrackingViewModel
import channelitem.ChannelItemMapper
import kotlinx.coroutines.CoroutineScope
import servicelocator.ServiceLocator
import tracking.EventTracker
import app.configremote.ChannelCollectionRemoteSource
import app.graphql.mapper.ChannelCollectionMapper
import app.nonfatal.NonFatalReportSink
import mediathekendata.ChannelCollectionLoader
import mediathekendata.PelvetecLoader
import network.apollo.ApolloExecutor

/** What the pelvetec (channels) tab's overview needs. */
internal fun ServiceLocator.registerPelvetecServices(appContext: Context) {
    // The PelvetecLoader type is served by ChannelCollectionLoader over a remote source on
    // ApolloExecutor; the brand mapper gets the NonFatalReportSink and an accent colour mapper.
    registerLazyFactory(PelvetecLoader::class.java) { locator ->
        val brandMapper = app.mapper4.BrandMapperImpl(locator[NonFatalReportSink::class.java], app.mapper4.AccentColorMapper())
        ChannelCollectionLoader(ChannelCollectionRemoteSource(locator[ApolloExecutor::class.java], ChannelCollectionMapper(brandMapper)))
    }
    registerLazyFactory(ChannelItemMapper::class.java) { ChannelItemMapper() }
    registerLazyFactory(PelvetecPromoCardMapper::class.java) { PelvetecPromoCardMapper() }
    registerLazyFactory(TrackingViewModel.Factory::class.java) { locator ->
        object : TrackingViewModel.Factory {
            // Each create runs the TrackingViewModel in the scope the caller passes; the tracker
            // and the IO dispatcher are looked up again on every call.
            override fun create(viewModelScope: CoroutineScope) = TrackingViewModel(
                viewModelScope,
                locator[EventTracker::class.java],
                locator[DispatcherProvider::class.java].ioDispatcher(),
            )
        }
    }
}
