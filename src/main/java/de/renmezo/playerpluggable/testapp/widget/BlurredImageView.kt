/*
 * Shows a faint, blurred copy of an image fetched from a URL. setImageUrl passes the URL to
 * imageLoader, and when a Bitmap arrives in the callback it shrinks the image to a quarter of each
 * side, blurs it with RenderScript's intrinsic blur and sets the result as the view's bitmap. Each
 * callback creates and destroys its own RenderScript objects, so no blur state is kept between
 * loads.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.widget.ImageView
import b.b.a.a.a_2
import b.b.a.g
import com.a.a.j_2

class BlurredImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private val imageLoader = a_2.a(this).b(g(j_2::class.java, null)).a(Unit) as j_2

    /**
     * Applied to each side, so a 1000x600 image becomes round(250) x round(150) = 250x150 before
     * it is blurred.
     */
    private val aspectRatioScaleFactor = 0.25F
    /**
     * Passed to ScriptIntrinsicBlur.setRadius, which accepts radii above 0 and up to 25.
     */
    private val blurAmount = 20F

    init {
        scaleType = ScaleType.CENTER_CROP
        // 30% opacity keeps the blurred image in the background.
        alpha = 0.3F
    }

    fun setImageUrl(url: String?) {
        // A null URL leaves the image that is currently shown.
        url ?: return

        imageLoader.a(url).e().a(object : com.a.a.h.b.g<Bitmap>() {
            override fun a(resource: Bitmap?, animation: com.a.a.h.a.c_2<in Bitmap>?) {
                if (resource != null) {
                    // original image scaled down to 25% of its size before blurring
                    val width = Math.round(resource.width * aspectRatioScaleFactor)
                    val height = Math.round(resource.height * aspectRatioScaleFactor)
                    // ARGB_8888 gives four 8-bit channels per pixel, which matches the
                    // Element.U8_4 the blur script is created with.
                    val source = resource.copy(Bitmap.Config.ARGB_8888, true)
                    // Passing false turns off filtering during the downscale.
                    val bitmap = Bitmap.createScaledBitmap(source, width, height, false)
                    // A second bitmap receives the blurred pixels, so input and output allocations
                    // stay separate.
                    val inplaceBitmap = Bitmap.createBitmap(bitmap)

                    // blur
                    val renderScript = RenderScript.create(context)
                    val intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
                    val inAllocation = Allocation.createFromBitmap(renderScript, bitmap)
                    val outAllocation = Allocation.createFromBitmap(renderScript, inplaceBitmap)
                    intrinsicBlur.setRadius(blurAmount)
                    intrinsicBlur.setInput(inAllocation)
                    intrinsicBlur.forEach(outAllocation)
                    outAllocation.copyTo(inplaceBitmap)
                    // The allocations and the script are destroyed before the RenderScript context
                    // they were created from.
                    inAllocation.destroy()
                    outAllocation.destroy()
                    intrinsicBlur.destroy()
                    renderScript.destroy()

                    setImageBitmap(inplaceBitmap)
                }
            }
        })
    }
}
