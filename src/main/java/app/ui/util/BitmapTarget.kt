package app.ui.util

import android.graphics.Bitmap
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
}
