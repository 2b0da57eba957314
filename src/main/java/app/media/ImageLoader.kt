/*
 * Loads an image URL into an ImageView through Glide with a centre crop or a circle crop,
 * optionally followed by rounded corners, at the requested encode quality. Both public loaders
 * build the transform list and hand it to one private Glide call.
 */
package app.media

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation as TransformProvider
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation as ImageTransform
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageLoader {
    private fun loadWithTransforms(
        imageView: ImageView,
        url: String,
        quality: Int,
        vararg transformation: TransformProvider<Bitmap>
    ) {
        Glide.with(imageView)
            .load(url)
            .encodeQuality(quality)
            .transform(*transformation)
            .into(imageView)
    }

    val String.originalUrl get() = appendProfile(StreamProfile.ORIGINAL)

    fun buildTransforms(
        imageView: ImageView,
        transformation: ImageTransform,
        cornersRadius: Int
    ): Array<ImageTransform> = if (cornersRadius > 0)
        /**
         * The corners come after the crop, and their radius is given in dp: 8 at 320 dpi becomes
         * 16 px. A radius of zero or less skips them.
         */
        arrayOf(
            transformation,
            RoundedCorners(imageView.context.contextDpToPx(cornersRadius))
        )
    else arrayOf(transformation)

    fun load(imageView: ImageView, url: String?, quality: Int = 100, cornersRadius: Int = 0) {
        val transforms = buildTransforms(imageView, CenterCrop(), cornersRadius)
        // A null URL is still passed to Glide rather than skipped.
        loadWithTransforms(imageView, url ?: "", quality, *transforms)
    }

    fun loadCropped(imageView: ImageView, url: String?, quality: Int = 100, cornersRadius: Int = 0) {
        val transforms = buildTransforms(imageView, CircleCropTransform(), cornersRadius)
        loadWithTransforms(imageView, url ?: "", quality, *transforms)
    }
}
