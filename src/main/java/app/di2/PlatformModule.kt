package app.di2

import app.nonfatal.ErrorReportRegistry

/**
 * Platform bindings of the app's component: non-fatal errors are reported to the app-wide registry.
 */
class PlatformModule {
    fun providePlatformSettings(): ErrorReportRegistry = ErrorReportRegistry
}
