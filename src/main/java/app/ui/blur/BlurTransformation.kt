/*
 * A Glide transformation that draws a shrunken copy of the source into a pooled bitmap and then
 * blurs that copy's pixels. When radius is positive, transform reads the pixels into an array,
 * runs boxBlur across rows and then down columns twice, and writes them back. updateDiskCacheKey,
 * equals and hashCode depend only on radius and sampling, so Glide treats two instances with the
 * same pair as the same transformation.
 */
package app.ui.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min

/**
 * Blurs an image for Glide: the image is first shrunk by [sampling], then blurred with a box blur of
 * [radius] pixels, run twice in each direction.
 */
class BlurTransformation(
    private val radius: Int,
    private val sampling: Int = 1,
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A sampling of zero or less counts as 1. For example, a 1000×600 image with sampling 4
        // becomes 250×150, and the floor of 1 keeps a tiny image from reaching zero size.
        val step = max(sampling, 1)
        val width = max(toTransform.width / step, 1)
        val height = max(toTransform.height / step, 1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            // Scaling the canvas by 1/step makes the full-size source fit the small bitmap, and
            // the filter flag smooths the downscale.
            scale(1f / step, 1f / step)
            drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        if (radius > 0) {
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            // Running the box blur twice in each direction approximates a smoother, tent-shaped
            // blur.
            repeat(2) {
                boxBlur(pixels, width, height, horizontal = true)
                boxBlur(pixels, width, height, horizontal = false)
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        }
        return bitmap
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            // Maps position i on line l to an array index: index l*width+i along a row for
            // horizontal passes, and index i*width+l down a column for vertical ones.
            val index = { i: Int -> if (horizontal) l * width + i else i * width + l }
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0
                // The window is clipped at the edges, and n counts only the pixels actually
                // summed. For example, radius 2 at i = 0 averages positions 0 to 2, so n = 3.
                // Alpha is read with ushr so it does not come out negative.
                val from = max(i - radius, 0)
                val to = min(i + radius, length - 1)
                for (j in from..to) {
                    val c = pixels[index(j)]
                    a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                }
                val n = to - from + 1
                line[i] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
            // Averages are kept in line and only copied back once the whole line is done, so each
            // average reads unblurred neighbours.
            for (i in 0 until length) pixels[index(i)] = line[i]
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10

    private companion object {
        const val ID = "app.ui.blur.BlurTransformation"
    }
}
