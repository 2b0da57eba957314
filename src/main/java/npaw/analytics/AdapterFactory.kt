/*
 * Abstracts building an analytics adapter bound to one ExoPlayer, so implementations can be
 * swapped.
 */
package npaw.analytics

import androidx.media3.exoplayer.ExoPlayer

interface AdapterFactory {
    fun createAdapter(exoPlayer: ExoPlayer): NpawPlayerAdapter
}
