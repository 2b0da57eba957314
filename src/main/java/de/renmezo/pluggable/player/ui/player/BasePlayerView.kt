package de.renmezo.pluggable.player.ui.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame a player view inflates its surface, subtitles and overlays into; it is told when the played
 * item has ended.
 */
abstract class BasePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun onPlaybackCompleted()
}
