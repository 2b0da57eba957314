package graphics.util

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import b2.k_2
import b2.l_2

// Packed size of the drawable, or the unspecified size when it has no intrinsic dimensions.
internal val Drawable.intrinsicSize: Long
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        // Both dimensions must be known. Drawable reports -1 when it has no intrinsic width or
        // height.
        l_2.a(intrinsicWidth, intrinsicHeight)
    } else {
        k_2.b.a()
    }

/**
 * The lazy init is unsynchronized, so concurrent first access may create more than one Handler.
 */
internal val mainHandler: Handler by lazy(mode = LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}
