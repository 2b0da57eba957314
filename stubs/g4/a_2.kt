// Stand-in for androidx.core's ContextCompat (minified g4.a_2): hands on to ContextCompat.
package g4

import android.content.Context
import androidx.core.content.ContextCompat

object a_2 {
    /** checkSelfPermission */
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
