package de.ixviren.mobile.app.splash

import app.nonfatal.NonFatalReport

/** Reports that the feature flags could not be fetched at start; the start goes on without them. */
class FeatureFlagsFetchError(cause: Throwable) : NonFatalReport.ImportantReport(
    "Feature flags could not be fetched",
    cause,
) {
    override val tag: AppStartTag = AppStartTag
}
