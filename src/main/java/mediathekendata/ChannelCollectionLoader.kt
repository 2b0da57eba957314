package mediathekendata

import app.configremote.ChannelCollectionRemoteSource
import channels.Brand
import channels.Channel
import result.Result2

/**
 * Loads the pelvetec overview from the channel collection (the brands of the "/pelvetec" page);
 * the collection has no promoted pages, so the overview shows its channels only.
 */
class ChannelCollectionLoader(private val remoteSource: ChannelCollectionRemoteSource) : PelvetecLoader {
    override suspend fun load(): Result2<PelvetecContent> =
        remoteSource.fetchChannels().map { collections ->
            PelvetecContent(
                promos = emptyList(),
                channels = collections.map { Channel(it.id, it.title, it.path, Brand(it.brand.id, it.brand.logoUrl)) },
            )
        }
}
