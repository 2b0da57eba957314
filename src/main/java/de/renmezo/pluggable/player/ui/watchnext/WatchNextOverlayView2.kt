package de.renmezo.pluggable.player.ui.watchnext

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Base of the player's watch-next overlays: a layout the overlay inflates its countdown and buttons into.
 */
open class WatchNextOverlayView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
