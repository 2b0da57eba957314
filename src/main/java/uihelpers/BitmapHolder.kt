/*
 * Holds an optional, replaceable Bitmap and exposes it through ValueHolder's value.
 */
package uihelpers

import android.graphics.Bitmap
import app.core2.ValueHolder

internal class BitmapHolder : ValueHolder<Bitmap?> {

    override val value: Bitmap?
        get() = bitmap

    public var bitmap: Bitmap? = null
        private set

    public fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }
}
