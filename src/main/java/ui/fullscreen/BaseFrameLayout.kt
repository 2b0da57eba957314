package ui.fullscreen

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The player view's default UI layer: an empty frame laid over the video in the view's content
 * container, which the player UI draws into.
 */
open class BaseFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
