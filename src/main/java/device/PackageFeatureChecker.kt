/*
 * A check, implementable by lambda, of whether the system declares a named feature.
 */
package device

fun interface PackageFeatureChecker {
    fun hasFeature(feature: String): Boolean
}
