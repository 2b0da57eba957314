package graphics

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** The drawable [id] of this context's theme (vector drawables included), or null if it can't be loaded. */
fun Context.resolveDrawable(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(this, id)
