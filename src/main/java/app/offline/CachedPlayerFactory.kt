/*
 * Builds ExoPlayer instances whose media sources read through the injected cache data source
 * factory, so playback can use cached or downloaded bytes, with device volume control enabled.
 */
package app.offline

import android.content.Context
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.TrackSelector

class CachedPlayerFactory(
    private val context: Context,
    private val cacheDataSourceFactory: CacheDataSource.Factory,
) {
    /**
     * Each call returns a new player using the given track selector; the factory keeps no
     * reference to it.
     */
    fun createPlayer(trackSelector: TrackSelector): ExoPlayer {
        return ExoPlayer
            .Builder(context)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(cacheDataSourceFactory),
            ).setTrackSelector(trackSelector)
            .setDeviceVolumeControlEnabled(true)
            .build()
    }
}
