/*
 * Builds a structured app version from a version name string, or from the installed package's info
 * on Android. parse splits the name by pattern into major, minor, patch, platform and code. When
 * the name doesn't match, it falls back to 0.0.0 with platform Unknown. fromPackageManager reads
 * the name and code, parses them, then requires the code in the name to equal the package code.
 * The derived names and keys are rebuilt from the parsed parts plus the suffix.
 */
package app.version

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

data class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val platform: String,
    val versionCode: Long,
    val versionNameSuffix: String,
    val originalFullVersionName: String,
) {

    /**
     * Drops platform, code and suffix, so comparisons see only the three numbers.
     */
    val semanticVersion: SemanticVersion
        get() = SemanticVersion(major, minor, patch)

    /**
     * Built from the parsed numbers, not from originalFullVersionName, so a fallback version
     * yields 0.0.0 plus the suffix; the suffix is appended with no separator.
     */
    val fullVersionName: String
        get() = "$versionName$versionNameSuffix"

    val versionName: String
        get() = "$major.$minor.$patch"

    val displayVersion: String
        get() = "$fullVersionName ($versionCode)"

    /**
     * Example: 1.2.3 with platform android and code 456 gives 1.2.3-android-456; getFullKey
     * appends the suffix directly, giving 1.2.3-android-456-debug for suffix -debug.
     */
    fun getPlatformKey(): String {
        return "$versionName-$platform-${versionCode}"
    }

    fun getFullKey(): String {
        return "${getPlatformKey()}$versionNameSuffix"
    }

    companion object {

        @Suppress("CyclomaticComplexMethod")
        fun parse(versionName: String, versionCode: Long?, versionNameSuffix: String): AppVersion {
            // Example: 1.2.3-android-456 matches with platform android and code 456. A second
            // optional word is allowed before the code but is not kept. The dash before the code
            // is required, and an absent platform becomes an empty string. The code comes from the
            // name, not from the versionCode argument, which only the fallback uses.
            val result = Regex("(\\d+)\\.(\\d+)\\.(\\d+)-?([a-z]+)?-?([a-z_]+)?-(\\d*)?", RegexOption.IGNORE_CASE)
                .matchEntire(versionName) ?: return fallbackVersion(
                versionCode = versionCode,
                fullVersionName = versionName,
                versionNameSuffix = versionNameSuffix,
            )
            fun intAt(x: Int) = result.groupValues[x].toInt()
            return AppVersion(
                major = intAt(1),
                minor = intAt(2),
                patch = intAt(3),
                platform = result.groupValues[4],
                versionCode = result.groupValues.lastOrNull()?.toLong() ?: 0L,
                versionNameSuffix = versionNameSuffix,
                originalFullVersionName = versionName
            )
        }

        private fun fallbackVersion(
            versionCode: Long?,
            fullVersionName: String,
            versionNameSuffix: String,
        ): AppVersion {
            val code = versionCode ?: 0L
            return AppVersion(
                major = 0,
                minor = 0,
                patch = 0,
                platform = "Unknown",
                versionCode = code,
                versionNameSuffix = versionNameSuffix,
                originalFullVersionName = fullVersionName
            )
        }

        @Suppress("DEPRECATION")
        fun fromPackageManager(context: Context, versionNameSuffix: String): AppVersion {
            // longVersionCode exists only from API 28, so older levels read the int versionCode,
            // hence the deprecation suppression.
            val (name, code) = try {
                val packageInfo = packageInfo(context)
                packageInfo.versionName to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            } catch (error: PackageManager.NameNotFoundException) {
                null to null
            }
            // A null name, from the package info or a missing package, becomes an empty string and
            // takes the fallback path.
            val appVersion = parse(name ?: "", code, versionNameSuffix)
            // Throws IllegalStateException when the codes differ, e.g. name 1.2.3-android-456 with
            // package code 457; a name the pattern rejects takes its code from the package value
            // instead.
            check(appVersion.versionCode == code) { "Version code in version name and from package manager do not match!" }
            return appVersion
        }

        @Throws(PackageManager.NameNotFoundException::class)
        @Suppress("DEPRECATION")
        private fun packageInfo(context: Context) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        }
    }
}
