package playerfactory

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

/**
 * Stand-in for the outside player factory the radio service builds its player with: a thin forward
 * to media3's [ExoPlayer.Builder], plus the [dataSourceFactory] the caller's media source factory
 * reads from (media3's default data source: http(s), files, assets).
 */
class PlayerBuilder(context: Context) {
    private val builder = ExoPlayer.Builder(context)

    val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)

    fun setMediaSourceFactory(mediaSourceFactory: MediaSource.Factory): PlayerBuilder =
        apply { builder.setMediaSourceFactory(mediaSourceFactory) }

    /** The player takes the audio focus for these attributes. */
    fun setAudioAttributes(audioAttributes: AudioAttributes): PlayerBuilder =
        apply { builder.setAudioAttributes(audioAttributes, true) }

    fun build(): ExoPlayer = builder.build()
}
