/*
 * Creates a TrackedExoPlayerAdapter for a given ExoPlayer, supplying the stored context, player
 * version and name on each call.
 */
package app.prinenix

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerAdapterFactory(
    private val context: Context,
    private val playerVersion: String,
    private val playerName: String
) {

    fun create(exoPlayer: ExoPlayer) =
        TrackedExoPlayerAdapter(context, exoPlayer, playerVersion, playerName)
}
