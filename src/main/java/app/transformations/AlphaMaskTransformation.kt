/*
 * Produces a masked copy of a Glide bitmap. The source is drawn into a pooled ARGB bitmap of its
 * own size, and the mask drawable is scaled to that size and composited over it. The result is
 * wrapped so that Glide can return it to the same pool. The disk cache key includes the mask id,
 * so each mask gets its own cached results.
 */
package app.transformations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

/**
 * Masks an image for Glide with the drawable [maskResourceId], stretched to the image: the image stays
 * where the mask is opaque and fades out where the mask is transparent.
 */
data class AlphaMaskTransformation(@DrawableRes private val maskResourceId: Int) : Transformation<Bitmap> {

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int,
    ): Resource<Bitmap> {
        val pool = Glide.get(context).bitmapPool
        val source = resource.get()
        // The output keeps the source's size rather than outWidth and outHeight, and needs an
        // alpha channel for the mask's transparency to show.
        val masked = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(masked)
        canvas.drawBitmap(source, 0f, 0f, null)
        // DST_IN keeps the pixels already drawn, scaled by the mask's alpha. If the drawable
        // cannot be loaded, the image is returned unmasked.
        ContextCompat.getDrawable(context, maskResourceId)?.let { mask ->
            val maskPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
            canvas.drawBitmap(mask.toBitmap(source.width, source.height), 0f, 0f, maskPaint)
        }
        return BitmapResource.obtain(masked, pool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.transformations.AlphaMaskTransformation$maskResourceId".toByteArray())
    }
}
