/*
 * Groups the fixed labels and detail text used when a startup step fails, kept as single shared
 * instances in one object so every caller refers to the same values.
 */
package de.ixviren.mobile.app.splash

import app.error2.ErrorDetail
import app.error2.ErrorLabel

/**
 * Error labels used during app initialization.
 */
object AppStartErrorMessages {
    val appInitializationFailed = ErrorLabel("App Initialization Failed")
    val appConfigFetchingFailed = ErrorLabel("App Config Fetching Failed")
    val missingAccessToken = ErrorLabel("Missing Valid Access Token")
    val featureFlagRefreshFailed = ErrorLabel("Feature Flag Refresh Failed")
    val localizationLoadingFailed = ErrorLabel("Localization Loading Failed")
    val updateRequired = ErrorLabel("Update Required")
    val deviceCheckFailed = ErrorLabel("Device Check Failed")
    val messagingServiceError = ErrorLabel("Messaging Service Error")
    /**
     * Unlike the eight entries above, this one is an ErrorDetail rather than an ErrorLabel.
     */
    val criteriaNotFulfilled = ErrorDetail("Criteria not fulfilled")
}
