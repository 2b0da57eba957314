// Stand-in for the image library's renamed cross-fade drawable that CrossfadeTransition hands to its target:
// the served Coil 2 CrossfadeDrawable, fading from start to end at the request's scale.
package image.drawable

import android.graphics.drawable.Drawable
import coil.drawable.CrossfadeDrawable
import coil.size.Scale

fun TransitionRequest(
    start: Drawable?,
    end: Drawable?,
    size: Scale,
    durationMillis: Int,
    fadeStart: Boolean,
    preferExactIntrinsicSize: Boolean,
): Drawable = CrossfadeDrawable(start, end, size, durationMillis, fadeStart, preferExactIntrinsicSize)
