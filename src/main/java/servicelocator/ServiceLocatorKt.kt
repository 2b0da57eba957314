/*
 * Fetches the locator exposed by the context wrapper. It throws IllegalStateException when the
 * context provides none.
 */
package servicelocator

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("WrongConstant")
internal fun Context.getServiceLocator() = getSystemService("OASIS_SERVICE_LOCATOR") as? ServiceLocator
    ?: throw IllegalStateException("ServiceLocator not found on context")
