// Stand-in for appcompat's drawable loader under its renamed name (resources.DrawableLoader):
// hands on to androidx.appcompat.content.res.AppCompatResources.
package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

object DrawableLoader {
    fun load(context: Context, @DrawableRes resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
