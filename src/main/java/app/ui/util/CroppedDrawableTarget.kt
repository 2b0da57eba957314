package app.ui.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlin.math.roundToInt
import com.bumptech.glide.request.transition.Transition

/**
 * Scales the drawable to cover width x height, keeping its aspect ratio, then crops from the
 * top-left corner.
 */
class CroppedDrawableTarget(
    private val view: ImageView,
    private val width: Int,
    private val height: Int
) : ae.h_2<Drawable>() {

    private fun setResizedDrawable(
        width: Int,
        height: Int,
        view: ImageView,
        drawable: Drawable
    ) {
        // A zero size, for example from a view not yet laid out, skips scaling and shows the
        // drawable unchanged.
        if (width != 0 && height != 0) {
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            // Height over width, so a 400x200 drawable gives 0.5.
            val drawableRatio: Float = drawableHeight.toFloat() / drawableWidth.toFloat()

            val newHeightBasedOnWidth = (width * drawableRatio).roundToInt()
            val newWidthBasedOnHeight: Int = (height / drawableRatio).roundToInt()

            val scaledBitmap = when {
                // Example: a 300x300 box with ratio 0.5 gives a width-based height of 150, which
                // is less than 300. The drawable is scaled to 600x300 and cropped to 300x300.
                newHeightBasedOnWidth < height -> {
                    // scale to height -> wider as the view, will be cropped
                    k4.b_2.b(drawable,  newWidthBasedOnHeight, height, null, 4, null)
                }

                else ->  {
                    // scale to width -> taller than the view, will be cropped
                    k4.b_2.b(drawable, width  ,  newHeightBasedOnWidth, null, 4, null)
                }
            }

            // Keeps the first width x height pixels from the top-left corner.
            val croppedScaledBitmap = Bitmap.createBitmap(
                scaledBitmap,
                0,
                0,
                width,
                height
            )
            // toBitmap hands back the drawable's own bitmap when it already has the size, and that
            // one belongs to the loader, so it is not recycled either.
            if (croppedScaledBitmap !== scaledBitmap &&
                scaledBitmap !== (drawable as? BitmapDrawable)?.bitmap
            ) {
                scaledBitmap.recycle()
            }

            view.setImageBitmap(croppedScaledBitmap)
        } else {
            view.setImageDrawable(drawable)
        }
    }
    override fun f(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        // Posted so the bitmap work and the view update run after this callback returns.
        view.post {
            setResizedDrawable(
                width,
                height,
                view,
                resource
            )
        }
    }
}
