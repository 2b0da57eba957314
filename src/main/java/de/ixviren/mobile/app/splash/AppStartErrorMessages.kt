package de.ixviren.mobile.app.splash

import app.error2.ErrorDetail
import app.error2.ErrorLabel

/**
 * Error labels used during app initialization.
 */
object AppStartErrorMessages {
    /**
     * Each entry wraps a fixed string, so editing the text changes what reports show.
     */
    val appInitializationFailed = ErrorLabel.wrap("App Initialization Failed")
    val appConfigFetchingFailed = ErrorLabel.wrap("App Config Fetching Failed")
    val missingAccessToken = ErrorLabel.wrap("Missing Valid Access Token")
    val featureFlagRefreshFailed = ErrorLabel.wrap("Feature Flag Refresh Failed")
    val localizationLoadingFailed = ErrorLabel.wrap("Localization Loading Failed")
    val updateRequired = ErrorLabel.wrap("Update Required")
    val deviceCheckFailed = ErrorLabel.wrap("Device Check Failed")
    val messagingServiceError = ErrorLabel.wrap("Messaging Service Error")
    /**
     * Unlike the entries above, this one is wrapped as an ErrorDetail, not an ErrorLabel.
     */
    val criteriaNotFulfilled = ErrorDetail.wrap("Criteria not fulfilled")
}
