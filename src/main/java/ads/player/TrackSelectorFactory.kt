package ads.player

import android.content.Context
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/** Creates the track selector that one player session and its track controller share. */
internal class TrackSelectorFactory {
    fun createTrackSelector(context: Context): DefaultTrackSelector = DefaultTrackSelector(context)
}
