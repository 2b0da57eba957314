package image.transition

import android.graphics.drawable.Drawable
import image.callback.ImageCallbacks

/**
 * Receives image results, and its drawable is the start of a crossfade.
 */
interface ImageTarget : ImageCallbacks {

    /** The backing drawable for this target. This is used to compose the transition drawable. */
    val drawable: Drawable
}
