// Stand-in for app.callbacks.ContextCompat: androidx.core.content.ContextCompat with some other member names,
// handing on to it (resolve/resolveColor/getColor read a colour resource, getDrawable a drawable, checkPermission a
// permission state, registerReceiver registers a broadcast receiver with its export flag).
package app.callbacks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

object ContextCompat {
    @ColorInt
    fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = androidx.core.content.ContextCompat.getColor(context, colorRes)

    @ColorInt
    fun resolve(context: Context, @ColorRes colorRes: Int): Int = androidx.core.content.ContextCompat.getColor(context, colorRes)

    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = androidx.core.content.ContextCompat.getColor(context, colorRes)

    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? = androidx.core.content.ContextCompat.getDrawable(context, drawableRes)

    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int): Intent? =
        androidx.core.content.ContextCompat.registerReceiver(context, receiver, filter, flags)

    fun checkPermission(context: Context, permission: String): Int = androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
}
