/*
 * Answers feature queries by delegating to the context's PackageManager hasSystemFeature lookup on
 * each call.
 */
package device

import android.content.Context

class PackageFeatureCheckerImpl(
    private val context: Context,
) : PackageFeatureChecker {
    override fun hasFeature(feature: String): Boolean =
        context.packageManager.hasSystemFeature(feature)
}
