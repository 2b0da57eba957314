package app.di2

import android.content.Context
import android.content.pm.ApplicationInfo
import app.version.AppVersion
import build.BuildType

/**
 * Provides what the installed build is: a debuggable build is a debug build, every other one a
 * production build; its version is the installed package's.
 */
class AppBuildModule(private val context: Context) {
    fun provideBuildType(): BuildType =
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) BuildType.DEBUG else BuildType.PRODUCTION

    fun provideAppIdentifier(context: Context, buildType: BuildType): AppVersion = AppVersion.fromPackageManager(context, "")
}
