// Stand-in for a minified library name: Glide's RequestOptions, handed on to
// com.bumptech.glide.request.RequestOptions: Y(id) is placeholder(id), i_2.p0(transformation) is
// RequestOptions.bitmapTransform, c() is centerCrop() and n0(transformations) is transform(transformations).
package zd

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

class i_2 : RequestOptions() {
    fun Y(@DrawableRes resourceId: Int): i_2 = placeholder(resourceId) as i_2

    fun c(): i_2 = centerCrop() as i_2

    fun n0(vararg transformations: Transformation<Bitmap>): i_2 = transform(*transformations) as i_2

    companion object {
        fun p0(transformation: Transformation<Bitmap>): RequestOptions = bitmapTransform(transformation)
    }
}
