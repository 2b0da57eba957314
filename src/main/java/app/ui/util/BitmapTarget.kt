package app.ui.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.SingleEmitter

class BitmapTarget(private val emitter: SingleEmitter<Bitmap>) : SimpleTarget<Bitmap>() {
    /**
     * Forwards each delivered bitmap to the emitter as the single's success value.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        emitter.onSuccess(resource)
    }

    /**
     * Signals the emitter with an error when the bitmap could not be loaded.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        emitter.onError(IllegalStateException("Bitmap load failed"))
    }
}
