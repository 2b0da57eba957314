/*
 * Creates ExoPlayerAdAdapter instances for a given player, reusing one configured player version
 * and name.
 */
package app.prinenix

import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerAdAdapterFactory(
    private val playerVersion: String,
    private val playerName: String,
) {

    fun create(exoPlayer: ExoPlayer) =
        ExoPlayerAdAdapter(exoPlayer, playerVersion, playerName)
}
