package app.ui.util

import android.graphics.Bitmap
import ae.h_2
import be.d_2
import io.reactivex.a0_2

class BitmapTarget(private val emitter: a0_2<Bitmap>) : h_2<Bitmap>() {
    /**
     * Forwards each delivered bitmap to the emitter as the single's success value.
     */
    override fun f(resource: Bitmap, transition: d_2<in Bitmap>?) {
        emitter.onSuccess(resource)
    }
}
