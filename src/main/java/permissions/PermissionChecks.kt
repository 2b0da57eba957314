package permissions

import android.content.Context
import androidx.core.content.ContextCompat

/** Permission checks against the running app. */
object PermissionChecks {
    /** [android.content.pm.PackageManager.PERMISSION_GRANTED] or PERMISSION_DENIED for [permission]. */
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
