package ads.player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/** Creates the session's ExoPlayer on the given track selector. */
internal class PlayerFactory {
    fun createPlayer(context: Context, trackSelector: DefaultTrackSelector): ExoPlayer =
        ExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
}
